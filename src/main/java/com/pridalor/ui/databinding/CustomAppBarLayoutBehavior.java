/*
 * An AppBarLayout behavior that lets the app bar be dragged or moved by nested scrolling only
 * while dragEnabled is true. The flag starts false, so the bar stays fixed until
 * setDragEnabled(true) is called, and it can be changed again at any time.
 */
package com.pridalor.ui.databinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAppBarLayoutBehavior extends AppBarLayout.Behavior {
    private boolean dragEnabled;

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(ev, "ev");
        // While disabled, touches are never intercepted, so a finger drag on the app bar does
        // nothing.
        return this.dragEnabled ? super.onInterceptTouchEvent(parent, child, ev) : false;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild,
                                       View target, int nestedScrollAxes, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning false makes the bar ignore every nested scroll from scrolling children. When
        // enabled, it accepts any nested scroll on any axis without running super's own checks.
        return this.dragEnabled;
    }

    /**
     * CoordinatorLayout uses this (Context, AttributeSet) constructor when the behavior is named
     * in a layout's XML.
     */
    public CustomAppBarLayoutBehavior(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    public final void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }
}
