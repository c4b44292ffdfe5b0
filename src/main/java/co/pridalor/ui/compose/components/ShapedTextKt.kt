/*
 * Draws a text label on a shape-clipped background, sized as a square whose side is the larger of
 * the text's measured width and height. The caller's modifier comes first, then the background,
 * then a custom layout step that measures the padded text, reports a square size and centers the
 * text in it. Because the background sits outside that layout step, it is drawn at the square size
 * rather than at the text's own size. All typography arguments go straight to the inner Text.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.accent
import app.theme.onAccent

@Composable
fun ShapedText(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    backgroundColor: Color = AppTheme.colors.accent,
    textColor: Color = AppTheme.colors.onAccent,
    shape: Shape,
    text: String,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = LocalTextStyle.current
) {
    Box(
        modifier = modifier
            .background(backgroundColor, shape)
            // Makes the shape square on its larger side and centers the content in it.
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Picks the larger dimension: a label measuring 40 by 24 pixels gets a side of 40,
                // while one measuring 18 by 30 gets 30.
                val shapeSize = placeable.height.let {
                    return@let if (placeable.width > it) placeable.width else it
                }
                layout(shapeSize, shapeSize) {
                    // Both offsets are zero or positive because the side is at least each
                    // dimension. For the 40 by 24 label the text is placed at (0, 8). Integer
                    // division drops an odd pixel, so a difference of 15 gives an offset of 7.
                    placeable.placeRelative((shapeSize - placeable.width) / 2, (shapeSize - placeable.height) / 2)
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // The padding and the 24dp minimum width are measured before squaring. A single narrow
        // character therefore still yields a square at least 24dp plus horizontal padding wide.
        Text(
            text = text,
            modifier = Modifier
                .padding(contentPadding)
                .defaultMinSize(minWidth = 24.dp),
            color = textColor,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
            style = style
        )
    }
}
