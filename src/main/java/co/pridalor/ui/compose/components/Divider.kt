package co.pridalor.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.divider

/**
 * IRLDivider: theme-aware divider that can be drawn horizontally or vertically.
 *
 * @param modifier Modifier for the divider composable.
 * @param color Color of the divider. Defaults to the theme's divider color.
 * @param thickness Thickness of the divider. Defaults to [Dp.Hairline].
 * @param indent Indent from the start of the container.
 * @param orientation [Orientation.Horizontal] or [Orientation.Vertical].
 */
@Composable
fun IRLDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.divider,
    thickness: Dp = Dp.Hairline,
    indent: Dp = 0.dp,
    orientation: Orientation = Orientation.Horizontal,
) {
    when (orientation) {
        Orientation.Horizontal -> Divider(
            modifier = modifier,
            color = color,
            thickness = thickness,
            startIndent = indent,
        )
        // Hairline is passed through unchanged, so the vertical branch turns it into a one-pixel
        // width.
        Orientation.Vertical -> VerticalDivider(
            modifier = modifier,
            color = color,
            thickness = thickness,
            indent = indent,
        )
    }
}

@Composable
private fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.divider,
    thickness: Dp = 1.dp,
    indent: Dp = 0.dp,
) {
    Box(
        modifier = modifier
            .then(if (indent != 0.dp) Modifier.padding(start = indent) else Modifier)
            .fillMaxHeight()
            .width(
                if (thickness == Dp.Hairline) {
                    // Hairline: one physical pixel wide
                    1.dp / LocalDensity.current.density
                } else {
                    thickness
                },
            )
            .background(color),
    )
}
