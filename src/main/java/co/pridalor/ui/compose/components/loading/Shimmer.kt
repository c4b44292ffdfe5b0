package co.pridalor.ui.compose.components.loading

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * The loading placeholders' look: the shape filled in grey, with a lighter band sweeping across it
 * from start to end, again and again, until the content that it stands for arrives.
 */
fun Modifier.shimmer(shape: Shape = RectangleShape): Modifier = composed {
    val progress by rememberInfiniteTransition().animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 1200, easing = LinearEasing)),
    )
    clip(shape).drawBehind {
        val start = (progress * 2 - 1) * size.width
        drawRect(
            Brush.linearGradient(
                listOf(ShimmerBase, ShimmerHighlight, ShimmerBase),
                start = Offset(start, 0f),
                end = Offset(start + size.width, 0f),
            )
        )
    }
}

private val ShimmerBase = Color.LightGray.copy(alpha = 0.6f)
private val ShimmerHighlight = Color.LightGray.copy(alpha = 0.2f)
