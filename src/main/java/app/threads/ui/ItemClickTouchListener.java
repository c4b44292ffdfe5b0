/*
 * Turns single taps on RecyclerView rows into adapter positions. onInterceptTouchEvent finds the
 * child under each event and, only when one exists, feeds the event to a GestureDetector whose
 * SingleTapListener accepts the tap's finger lift. A recognised tap calls onItemClick with that
 * child's adapter position.
 */
package app.threads.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Touch listener that reports single taps on items by their position.
 */
public final class ItemClickTouchListener implements RecyclerView.OnItemTouchListener {

    private final Context context;
    private final Function1<Integer, Unit> onItemClick;
    private final GestureDetector gestureDetector;

    public ItemClickTouchListener(Context context, Function1<? super Integer, Unit> onItemClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.context = context;
        this.onItemClick = (Function1<Integer, Unit>) onItemClick;
        this.gestureDetector = new GestureDetector(context, new SingleTapListener());
    }

    @Override // RecyclerView.OnItemTouchListener
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override // RecyclerView.OnItemTouchListener
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    }

    @Override // RecyclerView.OnItemTouchListener
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(motionEvent, "e");
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The child check comes first, so events outside any row never reach the detector.
        if (childView != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            // The position can be RecyclerView.NO_POSITION when the child has no adapter position,
            // and the callback receives it as is.
            this.onItemClick.invoke(Integer.valueOf(recyclerView.getChildAdapterPosition(childView)));
        }
        // Returning false leaves scrolling and each child's own clicks to RecyclerView, so
        // onTouchEvent here is never called.
        return false;
    }
}
