package color

/**
 * A colour of the welnovel design system (LabelSource), named as family-color.
 */
interface ColorType {
    val name: String
}
