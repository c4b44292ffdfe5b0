package com.pridalor.design.system.colors

import colortype.ColorKey
import scheme.ColorScheme

/**
 * Resolves colour schemes by colour type, name or index.
 * Caches results.
 */
object ColorRegistry {

    // One scheme per key, never removed, so each key's scheme is built at most once.
    private val cache = LinkedHashMap<ColorKey, ColorScheme>()

    /**
     * Returns the cached scheme if there is one; otherwise builds it from the key's family shade
     * map and caches it.
     */
    private fun buildScheme(key: ColorKey): ColorScheme {
        cache[key]?.let { return it }
        // The key's marker interface picks the shade map.
        val pairs = when (key) {
            is PrimaryColor -> getPrimaryColorWithShades()[key]
            is SemanticColor -> getBasicColorShades()[key]
            is NeutralColor -> getNeutralColorWithShades()[key]
            is SecondaryColor -> getColorFamilyShades()[key]
            else -> throw NoWhenBranchMatchedException()
        }!!
        val scheme = ColorScheme(
            key,
            pairs[0].second, pairs[1].second, pairs[2].second, pairs[3].second, pairs[4].second,
            pairs[5].second, pairs[6].second, pairs[7].second, pairs[8].second,
        )
        cache[key] = scheme
        return scheme
    }

    private val allKeys: List<ColorKey>
        get() = ColorPalette.primaryColors + ColorPalette.secondaryColors +
            ColorPalette.neutralColors + ColorPalette.semanticColors

    // Keys are searched as primary, secondary, neutral and semantic; the first exact name match
    // wins, and an unknown name falls back to the neutral comet scheme.
    fun findByName(name: String?): ColorScheme =
        getScheme(allKeys.firstOrNull { it.name == name } ?: ColorPalette.NeutralComet)

    // Same search order and fallback as findByName, matching the part after a hyphen.
    fun findByNameSuffix(name: String): ColorScheme =
        getScheme(allKeys.firstOrNull { it.name.endsWith("-$name") } ?: ColorPalette.NeutralComet)

    // Wraps any index onto the secondary list: with 29 entries, 30 maps to 1 and -3 to 3.
    fun getSchemeByIndex(index: Int): ColorScheme {
        val count = ColorPalette.secondaryColors.size
        return buildScheme(ColorPalette.secondaryColors[Math.abs(index) % count])
    }

    fun getScheme(type: ColorKey): ColorScheme = buildScheme(type)
}
