package scheme

import androidx.annotation.ColorRes
import colortype.ColorKey

/**
 * The colour resources of one palette key, one a role, as ColorRegistry builds them from the key's
 * shades in ascending order.
 */
class ColorScheme(
    val type: ColorKey,
    @ColorRes val primary: Int,
    @ColorRes val secondary: Int,
    @ColorRes val tertiary: Int,
    @ColorRes val background: Int,
    @ColorRes val surface: Int,
    @ColorRes val error: Int,
    @ColorRes val onPrimary: Int,
    @ColorRes val onSecondary: Int,
    @ColorRes val onBackground: Int,
)
