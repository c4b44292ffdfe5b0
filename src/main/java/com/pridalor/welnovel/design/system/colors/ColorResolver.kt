package com.pridalor.welnovel.design.system.colors

import label.LabelSource
import palette.ColorScheme

/**
 * Builds at most one ColorScheme per color singleton and hands the same instance back on later
 * calls.
 */
object ColorResolver {
    const val STABILITY = 8

    // Entries are never removed; only the four colour families ever reach it.
    private val cache = LinkedHashMap<LabelSource, ColorScheme>()

    fun getColors(type: LabelSource): ColorScheme = buildColors(type)

    // Wraps around the named-color list. With seven colors, 9 and -9 both pick index 2, AquaColor.
    fun getColorsByIndex(index: Int): ColorScheme {
        val namedColor = ColorRegistry.INSTANCE.namedColors
        return buildColors(namedColor[Math.abs(index) % namedColor.size])
    }

    private fun buildColors(colorType: LabelSource): ColorScheme {
        cache[colorType]?.let { return it }
        // Any LabelSource outside the four families throws before anything is cached.
        val shades = when (colorType) {
            is PrimaryColor -> primaryShades[colorType]
            is StatusColor -> paletteShades[colorType]
            is NeutralColor -> neutralShades[colorType]
            is NamedColor -> colorShadesMap[colorType]
            else -> throw NoWhenBranchMatchedException()
        }!!
        // Positions feed the nine ColorScheme slots in sequence.
        val colorScheme = ColorScheme(
            colorType,
            shades[0].second, shades[1].second, shades[2].second, shades[3].second, shades[4].second,
            shades[5].second, shades[6].second, shades[7].second, shades[8].second,
        )
        // Stored only after a full build, so a throw above leaves no partial entry.
        cache[colorType] = colorScheme
        return colorScheme
    }
}
