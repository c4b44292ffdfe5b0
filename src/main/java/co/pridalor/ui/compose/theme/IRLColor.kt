/*
 * Holds one palette entry's colours as resolved Compose Colors. The companion reads a ColorScheme
 * from the current LocalColorPalette, by key or by name, and fromValue turns each of the scheme's
 * resource ids into a Color with colorResource. Both steps read composition locals, so every
 * factory is @Composable and must run inside composition, and an instance reflects the palette and
 * resources of that point. The role getters store nothing; each returns one of the constructor's
 * colours, so several names alias the same value.
 */
package co.pridalor.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import colortype.ColorKey
import scheme.ColorScheme

/**
 * The private constructor means instances come only from the companion factories.
 */
class IRLColor private constructor(
    val type: ColorKey,
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val background: Color,
    val surface: Color,
    val error: Color,
    val onPrimary: Color,
    val onSecondary: Color,
    val onBackground: Color,
) {
    // The role names the components read, each one of the scheme's colours.
    val main: Color get() = primary
    /**
     * value, color, accent, content, main, button and several others all return primary, so one
     * scheme colour feeds all of them.
     */
    val value: Color get() = primary
    val color: Color get() = primary
    val accent: Color get() = primary
    val onColor: Color get() = onPrimary
    val text: Color get() = onBackground
    val muted: Color get() = secondary
    val content: Color get() = primary
    val border: Color get() = tertiary
    val BLUE: Color get() = primary
    val RED: Color get() = primary
    val BLUE_BACKGROUND: Color get() = background
    val COFFEE_BOOK_80: Color get() = secondary
    val DIVIDER: Color get() = tertiary
    val Comet: Color get() = primary
    val Divider: Color get() = tertiary
    val LightAccent: Color get() = background
    val ScarletError: Color get() = error
    val dark: Color get() = primary
    val light: Color get() = background
    val surfaceDark: Color get() = secondary
    val medium: Color get() = secondary
    val button: Color get() = primary

    companion object {
        /**
         * The colour scheme is looked up in the palette of LocalColorPalette, so the result
         * follows whichever palette is current at this point.
         */
        @Composable
        fun byType(type: ColorKey): IRLColor = fromValue(LocalColorPalette.current.getScheme(type))

        /**
         * Works like byType, but finds the scheme by its name string instead of a ColorKey.
         */
        @Composable
        fun byName(type: String): IRLColor = fromValue(LocalColorPalette.current.findByName(type))

        /**
         * The scheme holds resource ids that colorResource resolves against the current resources,
         * and the arguments follow the constructor's order, so a change to either must be mirrored
         * here.
         */
        @Composable
        fun fromValue(from: ColorScheme): IRLColor = IRLColor(
            from.type,
            colorResource(from.primary),
            colorResource(from.secondary),
            colorResource(from.tertiary),
            colorResource(from.background),
            colorResource(from.surface),
            colorResource(from.error),
            colorResource(from.onPrimary),
            colorResource(from.onSecondary),
            colorResource(from.onBackground),
        )
    }
}

/** The name the prompt and topic screens give IRLColor. */
typealias PaletteColor = IRLColor
