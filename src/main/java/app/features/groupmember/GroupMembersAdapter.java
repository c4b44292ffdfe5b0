/*
 * Displays IRLGroupItem entries in a RecyclerView and binds each one into a ChatItemViewHolder
 * together with the listener given at construction. Items come from an AsyncListDiffer built over
 * this adapter and the base class's data holder. getItemId returns each item's group id, which
 * keeps item identity consistent across list updates.
 */
package app.features.groupmember;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.ui.items.IRLGroupItem;

import chat2.ChatItemViewHolder;

import ui.common.HashtagSelectionListener;
import ui.common.ItemListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMembersAdapter extends ItemListAdapter<IRLGroupItem, ChatItemViewHolder> {
    private final AsyncListDiffer<IRLGroupItem> differ;
    private final HashtagSelectionListener listener;

    public GroupMembersAdapter(HashtagSelectionListener hashtagSelectionListener) {
        Intrinsics.checkNotNullParameter(hashtagSelectionListener, "listener");
        this.listener = hashtagSelectionListener;
        // Stable ids are switched on here, in the constructor, because RecyclerView rejects this
        // change once the adapter has observers. Because the ids come from group ids, two items
        // for the same group would share an id.
        setHasStableIds(true);
        // The differ is created after stable ids are enabled, and it posts its list updates back
        // to this adapter.
        this.differ = new AsyncListDiffer<>(this, getDataHolder());
    }

    @Override
    public void onBindViewHolder(ChatItemViewHolder chatItemViewHolder, int i) {
        Intrinsics.checkNotNullParameter(chatItemViewHolder, "holder");
        IRLGroupItem groupItem = getItem(i);
        chatItemViewHolder.bind(groupItem, this.listener, true);
    }

    @Override
    public ChatItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ChatItemViewHolder.ViewHolderFactory companion = ChatItemViewHolder.FACTORY;
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return companion.create(context, viewGroup);
    }

    @Override
    public long getItemId(int i) {
        IRLGroupItem groupItem = getItem(i);
        return groupItem.getGroup().getGroupId();
    }

    @Override
    public AsyncListDiffer<IRLGroupItem> getDiffer() {
        return this.differ;
    }
}
