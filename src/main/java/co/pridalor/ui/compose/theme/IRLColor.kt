package co.pridalor.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import colortype.ColorKey
import scheme.ColorScheme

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
    companion object {
        /**
         * The colour scheme is looked up in the palette of LocalColorPalette, so the result
         * follows whichever palette is current at this point.
         */
        @Composable
        fun byType(type: ColorKey): IRLColor = fromValue(LocalColorPalette.current.getScheme(type))

        @Composable
        fun byName(type: String): IRLColor = fromValue(LocalColorPalette.current.findByName(type))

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
