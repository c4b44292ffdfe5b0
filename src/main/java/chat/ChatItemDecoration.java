/*
 * Sets the top spacing of chat list rows. A row gets no top margin when the list's adapter is a
 * ChatAdapter and the row holds a ChatItem that is not part of a group; every other row, including
 * rows with no adapter position, gets the medium margin.
 */
package chat;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.chat.ChatAdapter;

import com.pridalor.core.model.items.ChatItem;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.social.DataItem;

public final class ChatItemDecoration extends RecyclerView.ItemDecoration {
    private final int margin;

    public ChatItemDecoration(@NotNull Context context) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        // The margin is resolved to pixels once here and reused for every row.
        margin = context.getResources().getDimensionPixelOffset(
                R.dimen.margin_medium);
    }

    /**
     * Returns false whenever the RecyclerView's adapter is not a ChatAdapter, so rows under any
     * other adapter always get the full margin.
     */
    private final boolean isChatItemAt(RecyclerView adapter, int position) {
        boolean result;
        RecyclerView.Adapter recyclerView = adapter.getAdapter();
        if (recyclerView instanceof ChatAdapter) {
            ChatAdapter chatAdapter = (ChatAdapter) recyclerView;

            DataItem dataItem = chatAdapter.getItem(position);
            if (dataItem instanceof ChatItem && !chatAdapter.isPartOfGroup((ChatItem)dataItem)) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // getChildAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the view has no
        // adapter position, for example while it is being removed; the check keeps -1 away from
        // getItem, and such rows get the margin.
        int position = parent.getChildAdapterPosition(view);

        outRect.top = position != -1 && this.isChatItemAt(parent, position) ? 0 : margin;
    }
}
