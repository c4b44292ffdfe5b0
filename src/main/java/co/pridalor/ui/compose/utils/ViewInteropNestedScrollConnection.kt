/*
 * Bridges Compose nested scrolling to the Android View nested-scrolling system, so that a View
 * parent can take part in scrolls and flings that start in Compose content. Before and after each
 * scroll, it starts a nested scroll on the axes that have a delta and converts the float deltas to
 * whole pixels with the sign inverted. It then passes them to the parent through a
 * NestedScrollingChildHelper and builds the returned Offset from what the parent wrote into a
 * shared array. Pre-fling sends the velocity to the parent and then ends the nested scroll. The
 * lazy fields use no synchronization, so the connection must be used from a single thread.
 */
package co.pridalor.ui.compose.utils

import android.view.View
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.ceil
import kotlin.math.floor
import nestedscroll.consumedOffset
import nestedscroll.getScrollAxes
import nestedscroll.toViewType

internal class ViewInteropNestedScrollConnection(private val view: View) : NestedScrollConnection {
    /**
     * Reusable out-array for the parent's consumed x and y pixels; both calls that use it zero it
     * first, so values from a previous dispatch do not carry over.
     */
    private val tmpArray by lazy(LazyThreadSafetyMode.NONE) {
        IntArray(2)
    }

    private val viewHelper by lazy(LazyThreadSafetyMode.NONE) {
        NestedScrollingChildHelper(view).apply { isNestedScrollingEnabled = true }
    }

    init {
        // Enables nested scrolling on the View itself as well as on the helper created below.
        ViewCompat.setNestedScrollingEnabled(view, true)
    }


    override suspend fun onPreFling(available: Velocity): Velocity {
        // Because of the short-circuit, the fling is offered to the parent only if its pre-fling
        // did not consume it.
        val consumed = viewHelper.dispatchNestedPreFling(-available.x, -available.y) ||
                viewHelper.dispatchNestedFling(-available.x, -available.y, true)

        // Only one nested scroll is stopped, and the touch type is checked first.
        if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_TOUCH)
        } else if (viewHelper.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            viewHelper.stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
        }

        // All or nothing: if the parent consumed the fling at any stage, the whole available
        // velocity is reported as used.
        return if (consumed) available else Velocity.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // When no View parent accepts the nested scroll on these axes, nothing is dispatched and
        // nothing is reported as consumed.
        return if (viewHelper.startNestedScroll(getScrollAxes(available), toViewType(source))) {
            tmpArray.fill(0)
            // Deltas are rounded away from zero and sign-inverted for the View system
            viewHelper.dispatchNestedScroll(
                (if (consumed.x >= 0) ceil(consumed.x) else floor(consumed.x)).toInt() * -1,
                (if (consumed.y >= 0) ceil(consumed.y) else floor(consumed.y)).toInt() * -1,
                (if (available.x >= 0) ceil(available.x) else floor(available.x)).toInt() * -1,
                (if (available.y >= 0) ceil(available.y) else floor(available.y)).toInt() * -1,
                null,
                toViewType(source),
                tmpArray
            )
            consumedOffset(tmpArray, available)
        } else {
            Offset.Zero
        }
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (viewHelper.startNestedScroll(getScrollAxes(available), toViewType(source))) {
            tmpArray.fill(0)
            // Only the available delta is offered here, because this runs before the Compose child
            // has scrolled; the window-offset argument is null.
            viewHelper.dispatchNestedPreScroll(
                (if (available.x >= 0) ceil(available.x) else floor(available.x)).toInt() * -1,
                (if (available.y >= 0) ceil(available.y) else floor(available.y)).toInt() * -1,
                tmpArray,
                null,
                toViewType(source)
            )
            consumedOffset(tmpArray, available)
        } else {
            Offset.Zero
        }
    }
}
