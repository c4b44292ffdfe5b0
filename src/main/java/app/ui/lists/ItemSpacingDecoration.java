/*
 * Adds a fixed gap to the right of each list item. The gap size comes from a dimension resource
 * that is resolved once, when the decoration is built.
 */
package app.ui.lists;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import co.pridalor.android.R;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    /**
     * Bit 2 of i2 means the dimension was omitted, so R.dimen.defaultSpacing is used.
     */
    public /* synthetic */ ItemSpacingDecoration(Context context, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? R.dimen.defaultSpacing : i);
    }

    public ItemSpacingDecoration(Context context, int dimensionResourceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getDimensionPixelOffset turns the dimension into whole pixels by truncating, and layout
        // passes reuse that int without another resource lookup.
        this.spacing = context.getResources().getDimensionPixelOffset(dimensionResourceId);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the right edge is set and the other edges are left untouched, so items are spaced
        // horizontally and the last item also gets the gap.
        outRect.right = this.spacing;
    }
}
