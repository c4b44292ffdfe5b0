/*
 * Gives rows of a ThreadMessageAdapter a top margin of R.dimen.margin_medium, in pixels.
 * Separator, parent-message, reply-count and trending header rows get none, and neither do chat
 * items the adapter draws without a sender. getItemOffsets maps each view to its adapter position
 * and asks the adapter for the item there. Only the top offset is ever set.
 */
package app.threads.ui;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.chat.threads.ui.adapter.ThreadMessageAdapter;

import app.social.DataItem;
import app.emoji.TotalRepliesHeaderItem;
import brarerio.TrendingMessageHeader;
import com.pridalor.core.model.items.ChatItem;
import app.threads.items.ParentMessageItem;
import app.threads.items.ParentMessageSeparatorItem;
import app.threads.items.ReplySeparatorItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom spacing decoration for thread messages.
 */
public final class ThreadMessageSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Resolved once in the constructor and reused for every row.
     */
    private final int margin;
    private final Context context;
    /**
     * Used for item lookups and to ask whether a chat item shows its sender.
     */
    private final ThreadMessageAdapter threadsAdapter;

    public ThreadMessageSpacingDecoration(Context context, ThreadMessageAdapter threadsAdapter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(threadsAdapter, "threadsAdapter");
        this.context = context;
        this.threadsAdapter = threadsAdapter;
        this.margin = context.getResources().getDimensionPixelOffset(R.dimen.margin_medium);
    }

    @Override // RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");

        // A view with no adapter position, -1, skips both lookups and gets the margin.
        int index = recyclerView.getChildAdapterPosition(view);
        // Special items and messages without a sender get no top spacing.
        rect.top = (index == -1 || !isSpecialItem(index)) && (index == -1 || !isOrdinaryChat(index)) ? this.margin : 0;
    }

    /**
     * True for the separators between threads, the reply footer (parent message), reply-count header and trending header rows.
     */
    private final boolean isSpecialItem(int intValue) {
        DataItem itemAt = getItemAt(intValue);
        return (itemAt instanceof ParentMessageSeparatorItem) || (itemAt instanceof ParentMessageItem) || (itemAt instanceof TotalRepliesHeaderItem) || (itemAt instanceof ReplySeparatorItem) || (itemAt instanceof TrendingMessageHeader);
    }

    /**
     * True only for a ChatItem the adapter draws without a sender; such a row gets no top margin.
     */
    private final boolean isOrdinaryChat(int intValue) {
        DataItem itemAt = getItemAt(intValue);
        return (itemAt instanceof ChatItem) && !this.threadsAdapter.shouldShowSender((ChatItem) itemAt);
    }

    /**
     * Any exception from the adapter, such as a position out of range, yields null. Null matches
     * neither check, so that row gets the margin.
     */
    private final DataItem getItemAt(int intValue) {
        try {
            return this.threadsAdapter.getItemAt(intValue);
        } catch (Exception unused) {
            return null;
        }
    }
}
