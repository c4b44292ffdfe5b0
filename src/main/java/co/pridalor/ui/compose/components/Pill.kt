/*
 * Draws a pill-shaped row by stacking modifiers onto the caller's modifier: an optional circle
 * border, a circle background, a clip to that shape, and clicks only when enabled.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.pillBackground

/**
 * A row drawn on a circle-shaped background, with an optional [border].
 * When [isEnabled] is true, the pill reacts to clicks with [onClick].
 */
@Composable
fun Pill(
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    color: Color = AppTheme.colors.pillBackground,
    isEnabled: Boolean = false,
    onClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    // Stays as the empty Modifier when there is no border, so the later then() call adds nothing.
    var borderModifier: Modifier = Modifier
    if (border != null) {
        borderModifier = borderModifier.border(border, CircleShape)
    }

    // A disabled pill gets no clickable modifier at all, so it has no ripple or click semantics.
    val clicks = if (isEnabled) {
        Modifier.clickable { onClick() }
    } else {
        Modifier
    }

    // The border comes before the background so it is drawn on top, and clipping before clickable
    // keeps the ripple inside the circle.
    Row(
        modifier = modifier
            .then(borderModifier)
            .background(color, CircleShape)
            .clip(CircleShape)
            .then(clicks),
        content = content,
    )
}
