package co.pridalor.ui.compose.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import co.pridalor.ui.compose.theme.IRLColors
import app.theme.body
import app.theme.AppTheme

/**
 * A composable that displays text with a placeholder when the text is empty.
 *
 * @param text The text to display
 * @param placeholder The placeholder text to display when text is empty
 * @param modifier The modifier to apply to the text
 * @param style The text style to apply
 * @param color The text color to apply to the placeholder
 * @param maxLines The maximum number of lines to display
 * @param overflow The overflow behavior for the text
 */
@Composable
fun TextWithPlaceholder(
    modifier: Modifier = Modifier,
    text: String,
    placeholder: String,
    style: TextStyle = AppTheme.typography.body,
    color: Color = IRLColors.comet.tertiary, // Using a comet color as the default
    maxLines: Int = Integer.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    // Only the empty string shows the placeholder and takes the override color; whitespace-only
    // text counts as real text and keeps the style's own color.
    val finalStyle = if (text.isEmpty()) {
        style.copy(color = color)
    } else {
        style
    }
    
    // maxLines and overflow apply to the placeholder as well as the real text.
    Text(
        text = if (text.isEmpty()) placeholder else text,
        modifier = modifier,
        style = finalStyle,
        maxLines = maxLines,
        overflow = overflow,
    )
}
