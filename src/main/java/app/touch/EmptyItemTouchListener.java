package app.touch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import v40.l_2;

/**
 * Both overrides leave the RecyclerView and the event untouched; a only hands its arguments to
 * l_2.k.
 */
public class EmptyItemTouchListener implements  RecyclerView.s_2 {

    @Override // androidx.recyclerview.widget.RecyclerView.s_2
    public void a(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        l_2.k(rv, "rv");
        l_2.k(e, "e");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.s_2
    public void c(boolean disallowIntercept) {
    }
}
