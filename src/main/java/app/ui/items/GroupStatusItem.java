/*
 * Pairs a chat group with two permission flags: whether events can be created and whether users
 * can be invited. equals and hashCode rest on the group item's runtime class and id. isSameAs
 * additionally needs the group's status and both flags to match.
 */
package app.ui.items;

import app.directmessage.item.ChatItem;
import app.social.DataItem;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class GroupStatusItem extends DataItem {
    private final boolean canCreateEvent;
    private final boolean canInviteUser;
    private final ChatItem groupItem;

    public GroupStatusItem(ChatItem groupItem, boolean canCreateEvent, boolean canInviteUser) {
        Intrinsics.checkNotNullParameter(groupItem, "groupItem");
        this.groupItem = groupItem;
        this.canCreateEvent = canCreateEvent;
        this.canInviteUser = canInviteUser;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        boolean result;
        Intrinsics.checkNotNullParameter(other, "other");
        // Starts from equals, so the other item must hold a group of the same class and id. The
        // status, compared with ==, and both flags must then match too. A changed flag therefore
        // keeps the items equal but not the same.
        if (other instanceof GroupStatusItem && Intrinsics.areEqual(other, this)
                && ((GroupStatusItem) other).groupItem.getStatus() == this.groupItem.getStatus() && ((GroupStatusItem) other).canCreateEvent == this.canCreateEvent && ((GroupStatusItem) other).canInviteUser == this.canInviteUser) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean getCanCreateEvent() {
        return this.canCreateEvent;
    }

    public final boolean getCanInviteUser() {
        return this.canInviteUser;
    }

    public final ChatItem getGroupItem() {
        return this.groupItem;
    }

    @Override
    public boolean equals(Object other) {
        // Both flags and the group's other state are left out, so two items for the same group
        // compare equal even when their permissions differ; ids are compared with ==.
        if (other instanceof GroupStatusItem && Intrinsics.areEqual(
                ((GroupStatusItem) other).groupItem.getClass(),
                this.groupItem.getClass())
                && ((GroupStatusItem) other).groupItem.getId() == this.groupItem.getId()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash uses only the group item's runtime class and id, matching equals.
        return Objects.hash(this.groupItem.getClass(), this.groupItem.getId());
    }

    @Override
    public String toString() {
        ChatItem groupItem = this.groupItem;
        boolean canCreateEvent = this.canCreateEvent;
        boolean canInviteUser = this.canInviteUser;
        StringBuilder builder = new StringBuilder();
        builder.append("GroupStatusItem(groupItem=");
        builder.append(groupItem);
        builder.append(", canCreateEvent=");
        builder.append(canCreateEvent);
        builder.append(", canInviteUser=");
        builder.append(canInviteUser);
        builder.append(')');
        return builder.toString();
    }


}
