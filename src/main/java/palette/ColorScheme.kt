package palette

import androidx.annotation.ColorRes
import label.LabelSource

/**
 * The colour resources of one welnovel colour, lightest to darkest, as ColorResolver builds them
 * from the colour's shades in ascending order.
 */
class ColorScheme(
    val type: LabelSource,
    @ColorRes val lightest: Int,
    @ColorRes val light: Int,
    @ColorRes val mid: Int,
    @ColorRes val base: Int,
    @ColorRes val dark: Int,
    @ColorRes val darker: Int,
    @ColorRes val darkest: Int,
    @ColorRes val accent: Int,
    @ColorRes val highlight: Int,
)
