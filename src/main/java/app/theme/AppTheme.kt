/*
 * Gathers the current Material theme's colours, shapes and type, plus the app dimensions from
 * LocalAppDimens, behind composable getters on one object, so each read needs a composition and
 * follows whatever theme encloses the caller. Day or night is derived from colors.isLight.
 */
package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import co.pridalor.ui.compose.theme.LocalAppDimens

object AppTheme {
    const val themeIndex = 0

    val isDay: Boolean
        @Composable
        get() = colors.isLight

    // isNight is always the negation of isDay.
    val isNight: Boolean
        @Composable
        get() = !isDay

    val colors: Colors
        @Composable
        get() = MaterialTheme.colors

    val shapes: Shapes
        @Composable
        get() = MaterialTheme.shapes

    val typography: Typography
        @Composable
        get() = MaterialTheme.typography

    val dimens: Effect
        @Composable
        get() = LocalAppDimens.current

    /**
     * spacing is not a separate value: it returns the same dimens instance.
     */
    val spacing: Effect
        @Composable
        get() = dimens
}

/** The fully rounded shape of chips. */
val fullShape: Shape = CircleShape

/** The shape of cards: the theme's medium shape. */
val Shapes.card: Shape get() = medium
