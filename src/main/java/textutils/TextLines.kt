package textutils

/**
 * The number of line breaks in [text]: 0 for a single line.
 */
fun countLines(text: String): Int = text.count { it == '\n' }
