/*
 * Builds a clickable settings row by passing a tinted leading icon, an optional trailing icon and
 * colored text to ImageTextImageItem.
 */
package co.pridalor.ui.compose.components.permission

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import co.pridalor.ui.compose.components.ImageTextImageItem
import co.pridalor.ui.compose.theme.IRLColors

@Composable
fun SettingsItem(
    leadingPainter: Painter,
    trailingPainter: Painter? = null,
    text: String,
    iconTint: Color = IRLColors.ocean.color,
    textColor: Color = IRLColors.comet.text,
    onItemClicked: () -> Unit
) {
    // With no trailingPainter, trailingContent is null. Otherwise the trailing icon is tinted with
    // IRLColors.comet.onColor rather than iconTint, so iconTint affects only the leading icon.
    ImageTextImageItem(
        text = text,
        color = textColor,
        leadingContent = { Icon(painter = leadingPainter, contentDescription = null, tint = iconTint) },
        trailingContent = trailingPainter?.let { { Icon(painter = trailingPainter, contentDescription = null, tint = IRLColors.comet.onColor) } } ,
        onItemClick = onItemClicked
    )
}
