/*
 * Gives every RecyclerView item except the one at adapter position 0 a negative left offset read
 * from the overlapOffset dimension, so each later item is drawn shifted left by that many pixels.
 */
package chat.avatars;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarItemDecoration extends RecyclerView.ItemDecoration {
    // Every avatar after the first overlaps the previous one.
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // getChildAdapterPosition returns NO_POSITION (-1) for a view with no adapter position,
        // and that value also passes this test and gets the offset.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = -view.getContext().getResources().getDimensionPixelOffset(R.dimen.overlapOffset);
        }
    }
}
