@file:JvmName("ModifierExtKt2")

package app.ui.modifiers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Makes the modifier clickable with a ripple of the given colour, built around one stored
 * interaction source.
 */
@Composable
fun Modifier.clickableWithRipple(color: Color, spacing: Dp = Dp.Unspecified, onClick: () -> Unit): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    return clickable(interactionSource, ripple(bounded = false, radius = spacing, color = color), onClick = onClick)
}
