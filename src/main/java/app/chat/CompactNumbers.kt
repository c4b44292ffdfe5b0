@file:JvmName("CompactNumbersKt")

package app.chat

/**
 * Bits 16, 4 and 128 are the ones combineFlags keeps mutually exclusive, so any of them
 * counts.
 */
fun Int.hasCompactFlag(): Boolean = hasFlag(16) || hasFlag(4) || hasFlag(128)

// Sets the flag and clears the flags that exclude it.
fun Int?.combineFlags(flag: Int): Int {
    val combined = flag or (this ?: 0)
    // 4, 16 and 128 exclude one another, and 512 excludes 8 and 16. For example,
    // combineFlags(20, 128) gives 148, then 144, then 128.
    return when (flag) {
        4 -> combined.clearFlag(128).clearFlag(16)
        16 -> combined.clearFlag(128).clearFlag(4)
        128 -> combined.clearFlag(4).clearFlag(16)
        512 -> combined.clearFlag(8).clearFlag(16)
        else -> combined
    }
}

fun Int.hasExtendedFlag(): Boolean = hasFlag(1024)

/**
 * Toggles the flag: if it is set, it is cleared; if not, it is set along with its exclusions.
 * A null num gives 0 even when setting.
 */
fun Int?.resolveFlags(flag: Int): Int {
    if (this == null) return 0
    return if (hasFlag(flag)) clearFlag(flag) else combineFlags(flag)
}

fun Int?.hasFlag(flag: Int): Boolean = this != null && (flag and this) > 0

fun Int?.clearFlag(flag: Int): Int {
    if (this == null) return 0
    // XOR is applied only when the flag is set, because on a clear bit it would set it
    // instead.
    return if (hasFlag(flag)) this xor flag else this
}

private val suffixes = charArrayOf('K', 'M', 'B', 'T')

// Shortens counts of 1000 and more to a value with a K/M/B/T suffix.
fun Int.formatCount(suffixIndex: Int = 0): String {
    if (this < 1000) return toString()
    // Integer division drops the last two digits, keeping one truncated decimal: 12345 becomes
    // 12.3, and 999999 becomes 9999.9.
    val value = (this / 100).toDouble() / 10
    val isWhole = value * 10 % 10 == 0.0
    return if (value < 1000.0) {
        // A decimal is kept only for non-whole values up to 9.99: 1234 gives "1.2K", but 12345
        // gives "12K".
        val truncatedNumber: Any = if (!(value > 99.9) && !isWhole && !(value > 9.99)) "" + value else value.toInt() * 10 / 10
        "" + truncatedNumber + suffixes[suffixIndex]
    } else {
        // Moves up one suffix: 1234567 gives 1234.5, then formatCount(1234, 1) gives "1.2M".
        // Integer.MAX_VALUE ends at "2.1B".
        value.toInt().formatCount(suffixIndex + 1)
    }
}
