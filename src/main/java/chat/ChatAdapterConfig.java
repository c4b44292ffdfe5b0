/*
 * Supplies what a paging chat list needs through the PagingAdapterProvider interface: a
 * ChatMessageAdapter built without listeners, a ChatItemAnimator, a ChatItemDecoration for row
 * spacing and a ChatLoadStateAdapter for the load placeholder row. Each create method returns a
 * new object per call, so nothing is shared between lists that use this config.
 */
package chat;

import android.content.Context;

import androidx.paging.LoadStateAdapter;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.polls.chat.viewholder.PollViewHolder;
import co.pridalor.android.features.prompts.chat.viewholder.PromptViewHolder;
import co.pridalor.android.view_objects.viewholder.DateHeaderViewHolder;
import co.pridalor.android.view_objects.viewholder.TotalRepliesHeaderViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import animator.ChatItemAnimator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.paging.PagingAdapterProvider;

import app.social.DataItem;

public final class ChatAdapterConfig implements PagingAdapterProvider {
    @Override
    public int getSpanCount() {
        return R.layout.cell_chat_view;
    }

    @NotNull
    @Override
    public PagingDataAdapter<DataItem, RecyclerView.ViewHolder> createAdapter() {
        // Both the action listener and the callbacks are null, so holders this adapter creates
        // receive null callbacks, and the user info row gets a null action listener.
        return new ChatMessageAdapter(null, null);
    }

    @NotNull
    @Override
    public RecyclerView.ItemAnimator createLayoutManager() {
        // Date header, poll, replies header and prompt holders are the classes handed to
        // ChatItemAnimator, which does not animate them; a new holder type of that kind must be added here.
        return new ChatItemAnimator(
                false,
                false,
                CollectionsKt.<KClass<?>>listOf(new KClass<?>[]{
                        Reflection.getOrCreateKotlinClass(DateHeaderViewHolder.class),
                        Reflection.getOrCreateKotlinClass(PollViewHolder.class),
                        Reflection.getOrCreateKotlinClass(TotalRepliesHeaderViewHolder.class),
                        Reflection.getOrCreateKotlinClass(PromptViewHolder.class)
                })
        );
    }

    @NotNull
    @Override
    public RecyclerView.ItemDecoration createItemDecoration(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The decoration reads its margin from the context's resources once, in its constructor.
        return new ChatItemDecoration(context);
    }

    @Nullable
    @Override
    public LoadStateAdapter<RecyclerView.ViewHolder> createLoadStateAdapter() {
        // Declared nullable by the interface, but this implementation always returns an adapter.
        return new ChatLoadStateAdapter();
    }
}
