/*
 * Extends AppBarLayout with a set of state listeners and a last-known state that an
 * AppBarStateForwarder, built with this layout, reaches through the static accessors. addListener
 * registers the forwarder as an offset listener and stores the listener; detaching from the window
 * clears every listener and unregisters the forwarder, so listeners must be added again after the
 * view is reattached.
 */
package com.pridalor.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.common.AppBarStateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.pridalor.ui.interfaces.AppBarState;

import java.util.HashSet;

public final class IRLAppBarLayout extends AppBarLayout {
    private HashSet<AppBarStateListener> listeners = new HashSet<>();
    /**
     * Null until updateState is first called.
     */
    private AppBarState state;
    private final AppBarStateForwarder offsetListener;

    public IRLAppBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.offsetListener = new AppBarStateForwarder(this);
    }

    public final void addListener(AppBarStateListener listener) {
        // The forwarder is registered on every call, not just the first.
        this.registerOffsetListener();
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Both the params type and the parent type must match; any other placement throws as soon
        // as the view is attached.
        boolean isParentCoordinator = this.getLayoutParams() instanceof CoordinatorLayout.LayoutParams && this.getParent() instanceof CoordinatorLayout;
        if (!isParentCoordinator) {
            throw new IllegalStateException("IRLAppBarLayout must be a direct child of CoordinatorLayout.".toString());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.listeners.clear();
        this.removeOnOffsetChangedListener(this.offsetListener);
    }

    // Accessors used by AppBarStateForwarder
    public static final HashSet<AppBarStateListener> getListeners(IRLAppBarLayout layout) {
        return layout.listeners;
    }

    public static final void updateState(IRLAppBarLayout layout, AppBarState state) {
        layout.state = state;
    }

    public final void registerOffsetListener() {
        this.addOnOffsetChangedListener(this.offsetListener);
    }

    public final AppBarState getState() {
        return this.state;
    }
}
