@file:JvmName("ThemeColorsKt")

package app.theme

import androidx.compose.material.Colors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import co.pridalor.ui.compose.theme.Ash
import co.pridalor.ui.compose.theme.Basalt
import co.pridalor.ui.compose.theme.Ice
import co.pridalor.ui.compose.theme.Stone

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
