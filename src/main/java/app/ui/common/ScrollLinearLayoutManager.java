/*
 * A RecyclerView smooth scroller that uses one snap preference on both axes and jumps straight to
 * a target far outside the visible range instead of scrolling through every item. jumpToPosition
 * sets the target and hands this scroller to the given layout manager. RecyclerView then calls
 * onSeekTargetStep while the target is not yet laid out.
 */
package app.ui.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScrollLinearLayoutManager extends LinearSmoothScroller {
    private final int preloadOffset;

    private final int snapPreference;

    /**
     * preloadOffset is the distance in items beyond the visible range within which smooth
     * scrolling is kept; snapPreference is returned for both axes.
     */
    public ScrollLinearLayoutManager(Context context, int preloadOffset, int snapPreference) {
        super(context);
        this.preloadOffset = preloadOffset;
        this.snapPreference = snapPreference;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return this.snapPreference;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return this.snapPreference;
    }

    /**
     * With a null layoutManager the target is set but no scroll starts.
     */
    public final void jumpToPosition(int position, RecyclerView.LayoutManager layoutManager) {
        setTargetPosition(position);
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(this);
        }

    }

    /**
     * Example with preloadOffset 5 and first visible position 20: target 2 gives 7 < 20, so it
     * jumps; target 18 gives 23, so smooth scrolling continues.
     */
    @Override
    protected void onSeekTargetStep(int dx, int dy, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        LinearLayoutManager linearLayoutManager;
        if (layoutManager instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager)layoutManager;
        } else {
            linearLayoutManager = null;
        }

        // Skipped unless the layout manager is a LinearLayoutManager. preloadOffset is added to
        // the target on one side and subtracted on the other before comparing with the first and
        // last visible positions.
        if (linearLayoutManager != null) {
            if (this.getTargetPosition() + this.preloadOffset < linearLayoutManager.findFirstVisibleItemPosition()) {
                action.jumpTo(this.getTargetPosition());
            }

            if (this.getTargetPosition() - this.preloadOffset > linearLayoutManager.findLastVisibleItemPosition()) {
                action.jumpTo(this.getTargetPosition());
            }
        }

        // The default step always runs, even after action.jumpTo was called.
        super.onSeekTargetStep(dx, dy, state, action);
    }

    /**
     * Mask bit 2 defaults preloadOffset to 5 and bit 4 defaults snapPreference to -1,
     * SNAP_TO_START; the marker is never read.
     */
    public ScrollLinearLayoutManager(Context context, int preloadOffset, int snapPreference, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? 5 : preloadOffset, (mask & 4) != 0 ? -1 : snapPreference);
    }
}
