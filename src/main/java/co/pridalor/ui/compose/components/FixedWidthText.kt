/*
 * Shows text in a box whose width comes from measuring a separate sample string, so changing text
 * does not change the box width. On the first composition only measureText is laid out, and it is
 * not painted. Its onTextLayout callback stores the measured width in state, and that recomposes
 * into the second branch, which draws text at that fixed width. Both branches pass the same
 * styling parameters, so the sample is measured with the same font settings used for display.
 */
package co.pridalor.ui.compose.components

import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun FixedWidthText(
    modifier: Modifier = Modifier,
    text: String,
    measureText: String = text,
    color: Color = Color.Unspecified,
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
    maxLines: Int = 1,
    style: TextStyle = LocalTextStyle.current
) {

    // Holds the measured width, where 0.dp means not yet measured. It is remembered without keys,
    // so once set, later changes to measureText or to the styling do not trigger a new
    // measurement.
    var width by remember { mutableStateOf(0.dp) }
    // Keyed on width, so it is recreated as false each time width changes.
    var visible by remember(width) { mutableStateOf(false) }

    val density = LocalDensity.current

    // If measureText lays out to zero width, for example an empty string, width stays 0.dp and
    // this branch remains, so text itself is never shown.
    if (width == 0.dp) {
        // Lays out measureText without drawing it to find the width to reserve.
        Text(
            modifier = modifier.drawWithContent {
                // Drawing is skipped while visible is false, which it is on creation, so the
                // sample takes up layout space but paints nothing.
                if (visible) {
                    drawContent()
                }
            },
            text = measureText,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            maxLines = maxLines,
            overflow = overflow,
            softWrap = softWrap,
            textAlign = textAlign,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            fontFamily = fontFamily,
            style = style,
            onTextLayout = {
                width = with(density) {
                    // The layout size is in pixels, and toDp divides by density; for example, 120
                    // px at density 2.0 gives 60.dp.
                    it.size.width.toDp()
                }
            },
        )
    } else {
        // Text wider than the stored width wraps or is cut according to softWrap, maxLines (1 by
        // default) and overflow.
        Text(
            modifier = modifier.width(width),
            text = text,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            maxLines = maxLines,
            overflow = overflow,
            softWrap = softWrap,
            textAlign = textAlign,
            lineHeight = lineHeight,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            fontFamily = fontFamily,
            style = style
        )
    }
}
