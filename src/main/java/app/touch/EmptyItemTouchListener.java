/*
 * Provides an OnItemTouchListener whose methods never intercept or consume touches, so a
 * RecyclerView using it dispatches events as if the listener were absent. Subclasses can override
 * only the callbacks they need.
 */
package app.touch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * All overrides leave the RecyclerView and the event untouched; a only hands its arguments to
 * Intrinsics.k.
 */
public class EmptyItemTouchListener implements  RecyclerView.OnItemTouchListener {

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning false means this listener never claims the gesture, so the RecyclerView does
        // not route later events of that gesture to this listener's onTouchEvent.
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        // Because onInterceptTouchEvent always returns false here, the RecyclerView does not
        // normally deliver events to this method. A subclass that intercepts would have to
        // override it as well.
        Intrinsics.checkNotNullParameter(e, "e");
    }

    /**
     * Requests to disallow interception are ignored. There is no state here for such a request to
     * change.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
