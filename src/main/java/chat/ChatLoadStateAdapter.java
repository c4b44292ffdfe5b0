/*
 * Shows a placeholder row at the paging edge of the chat list. It creates ItemListViewHolder2
 * holders and binds each one to a LoadMorePlaceholder using the other-user chat placeholder
 * layout. The load state is never read, so loading and error states look the same.
 */
package chat;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.adapters.ItemListViewHolder2;

import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import app.ui.items.LoadMorePlaceholder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ChatLoadStateAdapter extends LoadStateAdapter<RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, @NotNull LoadState loadState) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        ((ItemListViewHolder2) holder).bind(new LoadMorePlaceholder(0, R.layout.placeholder_chat_other_user));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, @NotNull LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        // The holder comes from the ItemListViewHolder2 companion factory, which matches the cast
        // in onBindViewHolder; any other holder type created here would make that cast throw
        // ClassCastException.
        ItemListViewHolder2.Factory factory = ItemListViewHolder2.Companion;
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return factory.create(context, parent);
    }
}
