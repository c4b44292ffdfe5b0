/*
 * Tells RecyclerView's DiffUtil how to compare DataItem entries by delegating to the items' own
 * methods: hasSameContent decides item identity, isSameAs decides content equality, and the new
 * item builds the change payload from the old one.
 */
package app.ui.common2;

import androidx.recyclerview.widget.DiffUtil;

import app.notification.UserNotificationItem;

import kotlin.jvm.internal.Intrinsics;

import app.social.DataItem;

public final class ItemDiffCallback<T extends DataItem> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.isSameAs(newItem);
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Notification items are never matched by plain equality.
        if (oldItem instanceof UserNotificationItem) {
            return oldItem.hasSameContent(newItem);
        }
        // For every other item type, identity falls back to equals, so two equal objects count as
        // the same item even when hasSameContent returns false.
        return oldItem.hasSameContent(newItem) ? true : Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public Object getChangePayload(T oldItem, T newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return newItem.getChangePayload(oldItem);
    }
}
