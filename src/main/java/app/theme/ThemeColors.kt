/*
 * Adds app colours to Material Colors as composable extension getters. Some choose between two
 * palette constants by isLight, some load colour resources, and some alias others, so primaryText,
 * title and subtitle follow the text colours. The dark divider and subtext take their alpha from
 * AppTheme.dimens, so they need the theme's dimensions in scope.
 */
@file:JvmName("ThemeColorsKt")

package app.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import co.pridalor.ui.compose.theme.Ash
import co.pridalor.ui.compose.theme.Basalt
import co.pridalor.ui.compose.theme.IRLColors
import co.pridalor.ui.compose.theme.Ice
import co.pridalor.ui.compose.theme.PaletteColor
import co.pridalor.ui.compose.theme.Stone
import resources.R

/**
 * Light mode uses Ice, the same colour as the light divider, so dividers blend into the window
 * background there.
 */
val Colors.windowBackground: Color
    @Composable
    get() = if (isLight) Ice else Color.Black

val Colors.textColorPrimary: Color
    @Composable
    get() = if (isLight) Basalt else Ice

val Colors.textColorSecondary: Color
    @Composable
    get() = if (isLight) Ash else Stone

// The dark value is the same as subtext's; change both together.
val Colors.divider: Color
    @Composable
    get() = if (isLight) Ice else Ice.copy(alpha = AppTheme.dimens.alpha)

// Stone whatever the mode, unlike the text colours.
val Colors.chevron: Color
    @Composable
    get() = Stone

val Colors.subtext: Color
    @Composable
    get() = if (isLight) Ash else Ice.copy(alpha = AppTheme.dimens.alpha)

// Placeholder values from the palette's accent, frog and comet scales.
val Colors.accent: Color
    @Composable
    get() = colorResource(R.color.accent500)

val Colors.onAccent: Color
    @Composable
    get() = colorResource(R.color.accent0)

val Colors.frog: Color
    @Composable
    get() = colorResource(R.color.frog100)

val Colors.white: Color
    @Composable
    get() = colorResource(R.color.white)

val Colors.border: Color
    @Composable
    get() = colorResource(R.color.comet200)

val Colors.highLight: Color
    @Composable
    get() = colorResource(R.color.accent100)

val Colors.pillBackground: Color
    @Composable
    get() = colorResource(R.color.comet100)

/**
 * primaryText and title are both aliases of textColorPrimary, so they switch with the mode as it
 * does.
 */
val Colors.primaryText: Color
    @Composable
    get() = textColorPrimary

val Colors.title: Color
    @Composable
    get() = textColorPrimary

val Colors.subtitle: Color
    @Composable
    get() = textColorSecondary

/**
 * Any int is accepted. The choice repeats every 10 indices, and zero and negative remainders
 * fall to the default colour.
 */
@Composable
fun promptOptionBarColorForIndex(index: Int): PaletteColor = when (index % 10) {
    // Kotlin's % keeps the dividend's sign, so 11 and 21 both land here, while -1 gives -1 and
    // takes the else branch.
    1 -> IRLColors.optionColorOne
    2 -> IRLColors.optionColorTwo
    3 -> IRLColors.optionColorThree
    4 -> IRLColors.optionColorFour
    5 -> IRLColors.optionColorFive
    6 -> IRLColors.optionColorSix
    7 -> IRLColors.optionColorSeven
    8 -> IRLColors.optionColorEight
    9 -> IRLColors.optionColorNine
    else -> IRLColors.optionColorDefault
}
