/*
 * A FrameLayout that, for each touch event it is asked to intercept, tells its parent whether it
 * may take over the gesture, while its own intercept result stays FrameLayout's. ACTION_DOWN
 * records the start point. Later events measure the move from that point and consult the first
 * child, which must be an ImageViewTouch, through its N and O checks.
 */
package co.pridalor.android.features.chat.media.adapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends FrameLayout {

    /**
     * Position of the last ACTION_DOWN, used as the origin for dx and dy on later events.
     */
    private float downX;
    private float downY;
    private int touchSlop;

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    // Keeps the parent from intercepting the gesture while the zoomable child can still handle it.
    private final void updateParentIntercept(MotionEvent e) {
        // Because this starts false, an ACTION_DOWN, a missing child or a failed check each hand
        // interception back to the parent.
        boolean intercept = false;
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else {
            ImageViewTouch child = getChild();
            if (child != null && getChild() != null) {
                float dx = e.getX() - this.downX;
                float dy = e.getY() - this.downY;
                // Disallows only when child.N() holds and either the move is more vertical than
                // horizontal (dx 5, dy 20 qualifies) or child.O accepts the horizontal delta,
                // truncated to int.
                if ((Math.abs(dy) > Math.abs(dx) && child.N()) || child.N() && child.O((int) dx)) {
                    intercept = true;
                }
            }
        }
        // Sent on every event, so the parent's flag follows the latest move instead of keeping an
        // earlier decision.
        getParent().requestDisallowInterceptTouchEvent(intercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        updateParentIntercept(e);
        // Only the parent's flag is changed here; whether this view intercepts is left to
        // FrameLayout.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Returns the first child only when it is an ImageViewTouch; no children or any other view
     * gives null, which leaves the parent free to intercept.
     */
    private final ImageViewTouch getChild() {
        int childCount = this.getChildCount();
        if (childCount > 0) {
            View view = this.getChildAt(0);
            if (view instanceof ImageViewTouch) {
                return (ImageViewTouch) view;
            }

            return null;
        }

        return null;
    }
}
