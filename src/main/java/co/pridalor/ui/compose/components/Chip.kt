/*
 * Draws a pill-shaped label that can be clicked, with optional leading and trailing icons. The
 * Row's modifier chain adds the shadow, fills and clips to fullShape, then attaches the click
 * handler and finally the inner padding. Because of that order the ripple stays inside the pill
 * and the padding counts as touch area. Each icon appears only when its has-flag is true.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.fullShape
import app.theme.highLight
import app.theme.footnote
import app.theme.AppTheme

/**
 * enabled defaults to false, so onClick fires only when callers pass enabled = true;
 * contentDescription is used as the click action's accessibility label.
 */
@Composable
fun Chip(
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier,
    hasLeadingIcon: Boolean = false,
    leadingIcon: @Composable () -> Unit = {},
    hasTrailingIcon: Boolean = false,
    trailingIcon: @Composable () -> Unit = {},
    backgroundColor: Color = AppTheme.colors.highLight,
    contentColor: Color = contentColorFor(backgroundColor),
    contentDescription: String,
    label: String,
    textStyle: TextStyle = AppTheme.typography.footnote,
    enabled: Boolean = false,
    elevation: Dp = 0.dp,
    onClick: () -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    iconModifier: Modifier = Modifier.padding(8.dp),
) {
        Row(
            modifier = modifier
                .shadow(elevation = elevation, shape = fullShape)
                .background(
                    color = backgroundColor,
                    shape = fullShape,
                )
                .clip(fullShape)
                .clickable(
                    onClickLabel = contentDescription,
                    enabled = enabled,
                    onClick = onClick,
                )
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (hasLeadingIcon) {
                leadingIcon()
                // With the default iconModifier, padding(8.dp) on an empty Spacer makes it 16dp
                // wide, which is the gap between the icon and the text.
                Spacer(iconModifier)
            }
            // maxLines defaults to Int.MAX_VALUE with Clip overflow, so the label wraps freely
            // unless callers cap it.
            Text(
                text = label,
                color = contentColor,
                maxLines = maxLines,
                overflow = overflow,
                style = textStyle,
                modifier = labelModifier,
            )
            if (hasTrailingIcon) {
                // The trailing Spacer comes before its icon, mirroring the leading side so the
                // text sits between the two gaps.
                Spacer(iconModifier)
                trailingIcon()
            }
        }

}
