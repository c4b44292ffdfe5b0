package parsing

/** One effect character of a name: a code point of the private use plane, known by its number. */
class Effect(private val codePoint: Int) {
    fun id(): Int = codePoint
}

/** The effect characters that the text holds, in order, or null when it holds none. */
fun String.parseEffects(): List<Effect>? =
    codePoints().toArray()
        .filter { Character.getType(it) == Character.PRIVATE_USE.toInt() }
        .map { Effect(it) }
        .ifEmpty { null }
