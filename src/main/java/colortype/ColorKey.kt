package colortype

/**
 * A key of the design system's palette; its marker interface (primary, secondary, neutral,
 * semantic) tells ColorRegistry which shade map to read.
 */
interface ColorKey {
    val name: String
}
