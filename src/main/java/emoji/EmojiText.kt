package emoji

/**
 * True when the text holds emoji and nothing else: symbols and their modifiers (skin tones), with
 * the joiners, variation selectors, keycaps and tags that build emoji sequences; spaces between
 * them are allowed. Blank text is not emoji-only.
 */
fun CharSequence.isEmojiOnly(): Boolean {
    if (isBlank()) return false
    val text = toString()
    var i = 0
    while (i < text.length) {
        val cp = text.codePointAt(i)
        val type = Character.getType(cp)
        val inEmoji = type == Character.OTHER_SYMBOL.toInt() || type == Character.MODIFIER_SYMBOL.toInt() ||
            cp == 0x200D || cp == 0xFE0F || cp == 0x20E3 || cp in 0xE0020..0xE007F || Character.isWhitespace(cp) ||
            ((cp in 0x30..0x39 || cp == 0x23 || cp == 0x2A) &&
                (text.startsWith("\u20E3", i + 1) || text.startsWith("\uFE0F\u20E3", i + 1)))
        if (!inEmoji) return false
        i += Character.charCount(cp)
    }
    return true
}
