/*
 * Draws a fixed, non-scrolling carousel look: one full-height centre card between two shorter side
 * cards that are shifted outward and tilted, plus optional corner badges and overlays. All pieces
 * share one centre-aligned Box, so stacking is set by zIndex values, not by call order: side cards
 * 0, footer 1, centre card 2, corner slots 3, overlay 4. Optional pieces are drawn only when their
 * lambda is non-null, while the three card contents default to empty lambdas and are always drawn.
 */
package co.pridalor.ui.compose.components.carousel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.AppTheme

private val LargeSize = 256.dp
private val ItemWidth = 208.dp
/**
 * Ignoring the padding applied after it, a side card's outer edge sits at 55 + 208 / 2 = 159 dp
 * from the centre, against 128 dp for the centre card, so a strip of each side card shows past it.
 */
private val ItemOffset = 55.dp

@Composable
fun StaticCarousel(
    modifier: Modifier = Modifier.padding(vertical = AppTheme.dimens.padding),
    background: @Composable () -> Unit = {},
    foreground: @Composable () -> Unit = {},
    leftSlot: @Composable () -> Unit = {},
    rightSlot: (@Composable () -> Unit)? = null,
    topSlot: (@Composable () -> Unit)? = null,
    bottomSlot: (@Composable () -> Unit)? = null,
    overlay: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
) {
    // Rounded corners are shared by every card and corner slot except the top one, which is
    // circular.
    val shape = RoundedCornerShape(AppTheme.dimens.padding)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Side cards are shifted outward and tilted behind the centre card.
        Surface(
            modifier = Modifier
                .width(ItemWidth)
                .fillMaxHeight(0.8f)
                .zIndex(0f)
                .graphicsLayer {
                    // A graphicsLayer translation moves only the drawing, so the Box still
                    // measures and places the card as centred; toPx is needed because the layer
                    // works in pixels.
                    translationX = -ItemOffset.toPx()
                    rotationZ = -5f
                }
                .padding(start = AppTheme.dimens.offset),
            shape = shape,
            color = AppTheme.colors.background,
            content = background,
        )
        // This is the only card with full height and elevation, and its zIndex of 2 keeps it over
        // both side cards.
        Surface(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.margin)
                .fillMaxHeight(1f)
                .width(LargeSize)
                .zIndex(2f),
            shape = shape,
            color = AppTheme.colors.background,
            elevation = 4.dp,
            content = leftSlot,
        )
        Surface(
            modifier = Modifier
                .width(ItemWidth)
                .fillMaxHeight(0.8f)
                .zIndex(0f)
                .graphicsLayer {
                    // This mirrors the left card's shift and tilt, but its padding is a fixed 8 dp
                    // on the end side instead of the theme offset.
                    translationX = ItemOffset.toPx()
                    rotationZ = 5f
                }
                .padding(end = 8.dp),
            shape = shape,
            color = AppTheme.colors.background,
            content = foreground,
        )
        // Each corner slot is wrapped in a themed Surface at zIndex 3, so it draws over the centre
        // card.
        if (rightSlot != null) {
            Surface(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.spacing, end = AppTheme.dimens.padding)
                    .align(Alignment.TopEnd)
                    .zIndex(3f),
                shape = shape,
                color = AppTheme.colors.background,
                content = rightSlot,
            )
        }
        if (topSlot != null) {
            Surface(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.spacing, start = AppTheme.dimens.padding)
                    .align(Alignment.TopStart)
                    .zIndex(3f),
                shape = CircleShape,
                color = AppTheme.colors.background,
                content = topSlot,
            )
        }
        if (bottomSlot != null) {
            Surface(
                modifier = Modifier
                    .padding(bottom = AppTheme.dimens.spacing, end = AppTheme.dimens.padding)
                    .align(Alignment.BottomEnd)
                    .zIndex(3f),
                shape = shape,
                color = AppTheme.colors.background,
                content = bottomSlot,
            )
        }
        // The overlay gets no Surface, so any background comes from its own content.
        if (overlay != null) {
            Box(
                Modifier
                    .padding(bottom = 35.dp)
                    .align(Alignment.BottomEnd)
                    .zIndex(4f),
            ) {
                overlay.invoke()
            }
        }
        // At zIndex 1 the footer draws over the side cards but under the centre card wherever they
        // overlap.
        if (footer != null) {
            Box(
                Modifier
                    .padding(bottom = 60.dp)
                    .align(Alignment.BottomStart)
                    .zIndex(1f),
            ) {
                footer.invoke()
            }
        }
    }
}
