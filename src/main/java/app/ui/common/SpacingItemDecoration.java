/*
 * Gives every RecyclerView item half the spacing on each side, so that two neighbours together get
 * the full spacing, and gives the first item the full spacing on top.
 */
package app.ui.common;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int halfSpacing;
    private final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
        // Integer division: spacing 5 gives halfSpacing 2, so an odd spacing loses one unit
        // between neighbours.
        this.halfSpacing = spacing / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        outRect.left = this.halfSpacing;
        outRect.right = this.halfSpacing;
        if (itemPosition == 0) {
            outRect.top = this.spacing;
        } else {
            outRect.top = this.halfSpacing;
        }

        outRect.bottom = this.halfSpacing;
    }
}
