package co.pridalor.ui.compose.components

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle

/**
 * A text component that can be expanded to show all text content if the text is larger than maxLines
 * Useful for instances where text size will not be known, and should account for all size variations
 *
 * @param [text] String that must be known at creation time
 * @param [modifier] - Optional modifier for styling the ExpandingText
 * @param [textStyle] - the style of the text
 */
@Composable
fun ExpandingText(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    maxLines: Int = 1,
    color: Color,
) {
    // created default expanded state as false for all ExpandingText composables
    val expanded = remember { mutableStateOf(false) }

    // if expanded is true, set the maximum lines of the text to Int.MAX_VALUE (just a large number to ensure that all text is showing)
    // if expanded is false, keep the maxLines the same, so it will show all of the text only up to a certain amount of lines
    val localMaxLines = if (expanded.value) Int.MAX_VALUE else maxLines

    Text(
        text = text,
        modifier = modifier
            .clickable(
                // set expanded state to opposite of the current expanded state
                onClick = { expanded.value = !expanded.value },
            ),
        color = color,
        maxLines = localMaxLines,
        overflow = if (expanded.value) {
            // no ellipsis when the whole text is shown
            TextOverflow.Visible
        } else {
            // show ellipses at the end of the text if it is not expanded
            TextOverflow.Ellipsis
        },
        style = textStyle,
    )
}

@Composable
fun ExpendingText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int,
    style: TextStyle,
    expandedText: String,
    collapsedText: String,
    color: Color,
    fontWeight: FontWeight? = null,
    onReadMoreClick: () -> Unit,
) {
    // Kept in state so that each onTextLayout callback changes the effect key.
    var textLayoutResult: TextLayoutResult? by remember { mutableStateOf(null) }
    var isOverflowing by remember { mutableStateOf(false) }
    var showFullText by remember { mutableStateOf(false) }

    var annotatedText by remember(text) {
        mutableStateOf(AnnotatedString(text))
    }

    val layoutResultKey = textLayoutResult
    // style of the appended expand/collapse label
    val labelStyle = SpanStyle(color = color, fontWeight = fontWeight)

    // Keyed on the latest layout, so every new layout reruns this. Replacing annotatedText causes
    // a fresh layout, which reruns it again. This stops once the text no longer overflows or the
    // rebuilt string equals the current one, because the state skips equal values.
    LaunchedEffect(layoutResultKey) {
        val layoutResult = layoutResultKey ?: return@LaunchedEffect

        when {
            // When expanded, the full text is shown, followed by a space and the expanded label.
            showFullText -> {
                annotatedText = buildAnnotatedString {
                    append("$text ")
                    withStyle(labelStyle) {
                        append(expandedText)
                    }
                }
            }
            !showFullText && layoutResult.hasVisualOverflow -> {
                // With maxLines = 2 this is getLineEnd(1), the offset just past the second visible
                // line. maxLines must be at least 1.
                val lastCharIndex = layoutResult.getLineEnd(maxLines - 1)
                // cut the text to the visible lines, leave room for the label and strip trailing blanks and dots
                val adjustedText = text
                    .substring(startIndex = 0, endIndex = lastCharIndex)
                    .dropLast(collapsedText.length)
                    .dropLastWhile { char -> char.isWhitespace() || char == '.' }
                // This is only ever set to true, so text that always fits never becomes clickable.
                isOverflowing = true
                annotatedText = buildAnnotatedString {
                    append("$adjustedText...")
                    withStyle(labelStyle) {
                        append(collapsedText)
                    }
                }
            }
            else -> {
            }
        }
    }

    // Remembered so that clicks keep one source across recompositions. With a null indication, no
    // ripple is drawn.
    val interactionSource = remember { MutableInteractionSource() }
    Text(
        text = annotatedText,
        maxLines = if (showFullText) Int.MAX_VALUE else maxLines,
        onTextLayout = { textLayoutResult = it },
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = isOverflowing,
            ) {
                // The callback fires only when expanding, never when collapsing.
                if (!showFullText) {
                    onReadMoreClick()
                }
                // Toggling changes maxLines, which forces a new layout. The effect then rebuilds
                // the text, and on collapse the full string overflows again, so it is truncated
                // anew.
                showFullText = !showFullText
            }
            .animateContentSize(animationSpec = tween(300, easing = LinearEasing)),
        style = style,
    )
}
