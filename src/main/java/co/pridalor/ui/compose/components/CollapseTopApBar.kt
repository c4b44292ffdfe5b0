/*
 * Builds a collapsible top bar whose visible height follows a Material3 TopAppBarState. Vertical
 * drags on the Surface add directly to the state's heightOffset. When a drag ends, settleAppBar
 * flings and then snaps the offset to fully expanded or fully collapsed. TopAppBarLayout sizes the
 * bar to topPadding plus the current offset and keeps the content pinned to the bottom, so the
 * clipped top slides out of view.
 */
package co.pridalor.ui.compose.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import app.theme.AppTheme
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A TopAppBar that display at the top and can be collapsed/expanded with a drag gesture
 * defined by the scrollBehavior.
 *
 * @param modifier: Modifier
 * @param topPadding: Float, padding at the top
 * @param height: Float, height offset limit of the TopAppBar
 * @param scrollBehavior: TopAppBarScrollBehavior, behavior of the TopBar on a drag gesture
 * @param content: @[Composable] Content of the TopAppBar
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CollapseTopAppBar(
    modifier: Modifier,
    topPadding: Float,
    height: Float,
    scrollBehavior: TopAppBarScrollBehavior,
    content: @Composable () -> Unit
) {
    // SideEffect runs after each committed composition, so the shared state is changed outside
    // composition, and the check skips rewriting an unchanged limit.
    SideEffect {
        if (scrollBehavior.state.heightOffsetLimit != height) {
            scrollBehavior.state.heightOffsetLimit = height
        }
    }

    // Raw drag deltas are summed into heightOffset, so dragging up (a negative delta) shrinks the
    // bar.
    val topAppBarDraggableState =
        rememberDraggableState(onDelta = { delta ->
            scrollBehavior.state.heightOffset = scrollBehavior.state.heightOffset + delta
        })

    // Receives the vertical velocity when the drag stops; the Velocity that settleAppBar returns
    // is ignored.
    val onSettlingTopAppBar: suspend CoroutineScope.(Float) -> Unit =
        { velocity: Float ->
            scrollBehavior.state.settleAppBar(
                velocity,
                decayAnimation = scrollBehavior.flingAnimationSpec,
                springAnimation = scrollBehavior.snapAnimationSpec
            )
        }

    val onDragTopAppBar = modifier.then(
        Modifier.draggable(
            state = topAppBarDraggableState,
            orientation = Orientation.Vertical,
            onDragStopped = onSettlingTopAppBar
        )
    )
    Surface(modifier = onDragTopAppBar) {
        TopAppBarLayout(
            modifier = Modifier
                .clipToBounds()
                .background(AppTheme.colors.background),
            contentOffset = topPadding + scrollBehavior.state.heightOffset,
            content = {
                content()
            }
        )
    }
}

@Composable
private fun TopAppBarLayout(
    modifier: Modifier,
    contentOffset: Float,
    content: @Composable () -> Unit
) {
    val topAppBarMeasurePolicy = MeasurePolicy { measurables, constraints ->
        val placeable = measurables.first()
            .measure(constraints.copy(minWidth = 0, maxWidth = constraints.maxWidth))
        // For example, topPadding 200 and heightOffset -80 give a 120 px tall bar.
        val layoutHeight = contentOffset.roundToInt()
        layout(constraints.maxWidth, layoutHeight) {
            // Place the container.
            placeable.placeRelative(0, layoutHeight - placeable.height)
        }
    }

    Layout(
        modifier = modifier,
        content = {
            content()
        },
        measurePolicy = topAppBarMeasurePolicy
    )
}

@OptIn(ExperimentalMaterial3Api::class)
private suspend fun TopAppBarState.settleAppBar(
    velocity: Float,
    decayAnimation: DecayAnimationSpec<Float>?,
    springAnimation: AnimationSpec<Float>?
): Velocity {
    // Nothing to settle when the app bar is fully expanded or fully collapsed.
    if (collapsedFraction < 0.01f || collapsedFraction == 1f) {
        return Velocity.Zero
    }
    // Returned unchanged when no decay runs.
    var remainingVelocity = velocity
    // A decay animation runs only when the speed is above 1 px/s.
    if (decayAnimation != null && abs(velocity) > 1f) {
        var lastValue = 0f
        // The animation value is the total distance travelled from 0, so each frame applies only
        // the difference from lastValue.
        AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(
            decayAnimation
        ) {
            val delta = value - lastValue
            val initialHeightOffset = heightOffset
            heightOffset = initialHeightOffset + delta
            // The state clamps heightOffset, so a move at a bound consumes less than delta. For
            // example, offset -95, limit -100 and delta -10 consume 5, which differs by more than
            // 0.5, so the fling stops.
            val consumed = abs(initialHeightOffset - heightOffset)
            lastValue = value
            remainingVelocity = this.velocity
            // avoid rounding errors and stop if anything is unconsumed
            if (abs(delta - consumed) > 0.5f) this.cancelAnimation()
        }
    }
    // The spring runs only for a partly collapsed bar. With limit -100 and offset -30,
    // collapsedFraction is 0.3, so the bar springs back to 0.
    if (springAnimation != null && heightOffset < 0 && heightOffset > heightOffsetLimit) {
        AnimationState(initialValue = heightOffset).animateTo(
            if (collapsedFraction < 0.5f) 0f else heightOffsetLimit,
            animationSpec = springAnimation
        ) { heightOffset = value }
    }
    // Only the vertical velocity left over from the decay is reported.
    return Velocity(0f, remainingVelocity)
}
