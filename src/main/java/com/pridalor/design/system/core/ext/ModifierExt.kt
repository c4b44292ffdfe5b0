/*
 * Extensions that return the receiver Modifier with one more element chained on. They cover
 * conditional chaining, clicks without a visual indication, minimum sizes taken from a MinSize, a
 * horizontal line drawn behind the content at its bottom, and a layout that enlarges the node and
 * shifts the content.
 */
package com.pridalor.design.system.core.ext

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sizing.MinSize

/**
 * The modifier lambda is invoked only when condition is true, so any composable work inside it
 * runs only then.
 */
@Composable
fun Modifier.applyIf(condition: Boolean, modifier: @Composable () -> Modifier): Modifier {
    return if (condition) {
        this.then(modifier())
    } else {
        this
    }
}

/**
 * The composed block lets remember keep a separate interaction source and callback for each
 * element this modifier is applied to.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // The wrapper lambda is rebuilt only when a different onClick instance arrives.
    val remember = remember(onClick) { { onClick.invoke() } }
    clickable(interactionSource = interactionSource, indication = null, onClick = remember)
}

fun Modifier.applyMinSize(minSizes: MinSize): Modifier =
    this.defaultMinSize(minWidth = minSizes.minWidth, minHeight = minSizes.minHeight)

fun Modifier.drawBottomBorder(
    thickness: Dp = 1.dp,
    color: Color,
    insideEdge: Boolean = false,
    cap: StrokeCap = StrokeCap.Butt
) = this
    .then(
        Modifier.drawBehind {
            val t = thickness.toPx()
            // When insideEdge is true, the stroke is centred on the bottom edge, so half of it
            // falls outside the bounds. Otherwise it moves up by half the thickness. For example,
            // with a height of 100px and t of 4px, y is 98 and the stroke covers 96 to 100.
            val y = when (insideEdge) {
                true -> size.height
                false -> size.height - (t / 2)
            }

            drawLine(
                color,
                Offset(0f, y),
                Offset(size.width, y),
                t,
                cap
            )
        }
    )

fun Modifier.layoutOffset(x: Dp = 0.dp, y: Dp = 0.dp) = this.then(
    Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // The node grows by x and y and the content is placed at (x, y), so the added space goes
        // to the left and top. For example, 8dp at density 2 turns a 100px-wide child into 116px,
        // placed at 16.
        layout(placeable.width + x.roundToPx(), placeable.height + y.roundToPx()) {
            placeable.place(x.roundToPx(), y.roundToPx())
        }
    }
)

/** A plain stroke of the given width and colour around the content. */
fun Modifier.bordered(width: Dp, color: Color): Modifier = border(width, color)
