// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout:swipe-reveal-layout is not
// served): the last child is the main view and the first the view behind it; dragging the main
// view left reveals the one behind, and it snaps open or closed when let go.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float startTranslation;
    private boolean dragging;
    private boolean opened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // Custom attributes such as the drag edge or mode are not read in this stub, so the main
        // view always slides left to uncover the view behind it, whereas the library reads them
        // from the layout.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        moveTo(-revealWidth(), animation);
        opened = true;
    }

    public void close(boolean animation) {
        moveTo(0, animation);
        opened = false;
    }

    private void moveTo(float x, boolean animation) {
        View main = mainView();
        if (main == null) return;
        if (animation) main.animate().translationX(x).setDuration(200).start();
        else main.setTranslationX(x);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            startTranslation = mainView() == null ? 0 : mainView().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (main == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float x = startTranslation + event.getX() - downX;
                main.setTranslationX(Math.max(-revealWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only the resting position decides here: past half the reveal width it opens,
                // otherwise it closes. The library also opens or closes on a fast swipe by its
                // speed.
                if (main.getTranslationX() < -revealWidth() / 2f) open(true);
                else close(true);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
