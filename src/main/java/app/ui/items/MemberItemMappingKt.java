/*
 * Converts a MemberItem into a FriendItem, carrying over the user and contact value. The item is
 * flagged when the given contact id equals the user's id.
 */
package app.ui.items;

import com.pridalor.core.model.items.FriendItem;

import kotlin.jvm.internal.Intrinsics;

public final class MemberItemMappingKt {
    public static final FriendItem toFriendItem(MemberItem $this$toFriendItem, Long contactId) {
        Intrinsics.checkNotNullParameter($this$toFriendItem, "<this>");
        // A null contactId short-circuits the id comparison, so that flag is false; the other
        // literal arguments are passed as given.
        FriendItem friendItem = new FriendItem(
            $this$toFriendItem.getUser(),
            true,
            false,
            false,
            false,
            $this$toFriendItem.getContactValue(),
            contactId != null && $this$toFriendItem.getUser().getId() == contactId,
            0, 156, null);
        return friendItem;
    }
}
