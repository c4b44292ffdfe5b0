package app.emoji;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pulls every item except position 0 left by offset pixels, so the items overlap. The first item
 * keeps its left edge.
 */
public final class FirstItemOffsetDecoration extends RecyclerView.ItemDecoration {

    public FirstItemOffsetDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        int itemPosition = parent.getChildAdapterPosition(view);

        if (itemPosition != 0) {
            Object tag = view.getTag();
            boolean viewAlreadyAdjusted = false;

            if (tag != null && tag instanceof Boolean) {
                viewAlreadyAdjusted = (boolean) tag;
            }

            // A view is tagged Boolean true once it has been shifted. RecyclerView hands outRect in
            // zeroed on each pass, so the offset is set again every time. This takes over the view's
            // tag, so nothing else should store a tag on these views.
            if (!viewAlreadyAdjusted) {
                view.setTag(true);
            }
            // Offset to the left for all items except the first one
            outRect.left = -offset;
        } else {
            // Keep first item at its position
            outRect.left = 0;
        }
    }

    private final int offset;
}
