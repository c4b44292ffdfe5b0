/*
 * Adds a fixed gap under each RecyclerView item, read once from a dimension resource when the
 * decoration is created.
 */
package app.groups.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Pixel value from getDimensionPixelOffset, which drops any fraction; it is not read again if
     * the resources change later.
     */
    private final int spacing;

    // Default-arguments constructor: bit 2 of the mask selects the small padding dimension.
    public PaddingItemDecoration(Context context, int dimenRes, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? R.dimen.padding_small : dimenRes);
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the bottom offset is set, for every item including the last one, so the gap also
        // appears after the final item.
        rect.bottom = this.spacing;
    }

    public PaddingItemDecoration(Context context, int dimenRes) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.spacing = context.getResources().getDimensionPixelOffset(dimenRes);
    }
}
