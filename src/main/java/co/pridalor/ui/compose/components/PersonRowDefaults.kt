/*
 * Provides two single-line text composables for a person row, each taking its default color and
 * typography from the app theme; callers can override the color, and Title also takes a modifier.
 */
package co.pridalor.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.theme.headlineCalloutSemiBold
import app.theme.primaryText
import app.theme.subtitle
import co.pridalor.ui.compose.theme.IRLColors as ThemeColors

object PersonRowDefaults {
    @Composable
    fun Title(
        modifier: Modifier = Modifier,
        name: String,
        color: Color = AppTheme.colors.primaryText,
    ) {
        // Overflow is left at its default, so a name too long for one line is clipped rather than
        // ending in an ellipsis as Subtitle does.
        Text(
            text = name,
            modifier = modifier,
            color = color,
            maxLines = 1,
            style = AppTheme.typography.headlineCalloutSemiBold,
        )
    }

    @Composable
    fun Subtitle(
        name: String,
        color: Color = ThemeColors.comet.muted,
    ) {
        Text(
            text = name,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.subtitle,
        )
    }
}
