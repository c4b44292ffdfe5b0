/*
 * Draws a fixed-size cell that holds the caller's content, with a light circular shadow, an
 * optional circular border, and taps routed through a debounce modifier. The 4 dp vertical padding
 * comes first in the chain, so it sits outside the shadow, border and size. With the default 36 dp
 * height, the cell takes 44 dp of vertical space.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import co.pridalor.ui.compose.debounce.debounce

/**
 * Because enabled defaults to false, the cell ignores taps unless the caller passes true.
 */
@Composable
fun OptionBarCell(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    width: Dp,
    height: Dp = 36.dp,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit,
) {
    // With a null border, nothing is added, and the outline comes from the shadow alone.
    val borderModifier = if (border != null) {
        Modifier.border(border.width, border.brush, CircleShape)
    } else {
        Modifier
    }
    Box(
        modifier = modifier
            .padding(vertical = 4.dp)
            .shadow(elevation = 1.dp, shape = CircleShape)
            .then(borderModifier)
            .width(width)
            .height(height)
            .then(
                // Clicks are only handled when the cell is enabled
                if (enabled) {
                    // The interaction source is remembered across recompositions, and the wrapper
                    // is rebuilt only when onClick changes; a null indication means no press
                    // ripple is drawn.
                    Modifier.debounce(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(onClick) { { onClick() } },
                    )
                } else {
                    Modifier
                },
            ),
    ) { content() }
}
