/*
 * Wraps the Material Switch with the app's default palette: white thumbs, the theme primary track
 * when checked, the neutral border colour when unchecked, and both tracks at medium alpha. All
 * other arguments pass through unchanged.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.AppTheme

@Composable
internal fun IRLSwitch(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = Color.White,
        checkedTrackColor = AppTheme.colors.primary,
        checkedTrackAlpha = ContentAlpha.medium,
        uncheckedThumbColor = Color.White,
        uncheckedTrackColor = IRLColors.neutral.border,
        uncheckedTrackAlpha = ContentAlpha.medium,
    ),
) {
    Switch(
        modifier = modifier,
        checked = checked,
        onCheckedChange = onCheckedChange,
        enabled = enabled,
        interactionSource = interactionSource,
        colors = colors,
    )
}
