/*
 * Presents one group as a list row together with the viewer's joined and invited flags and a group
 * status number. The group id and key are copied from the group when the item is built. equals and
 * hashCode identify the row by its group, while isSameAs compares the displayed fields so the list
 * can tell a changed row from an unchanged one.
 */
package app.ui.items;

import app.social.DataItem;
import com.pridalor.core.model.group.Group;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLGroupItem extends DataItem {
    private final Group group;
    private final String key;
    private int groupStatus;
    private final long groupId;
    private boolean isInvited;
    private boolean userJoined;

    public /* synthetic */ IRLGroupItem(Group group, boolean userJoined, boolean isInvited, int groupStatus, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of mask mark omitted arguments: 2 sets userJoined to false, 4 sets isInvited to
        // false and 8 sets groupStatus to 0; the group is always passed.
        this(group, (mask & 2) != 0 ? false : userJoined, (mask & 4) != 0 ? false : isInvited, (mask & 8) != 0 ? 0 : groupStatus);
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Same content means equal group name, description, members description, friend sample,
        // friend count and member count, plus equal joined, invited and status values; the group
        // id itself is not compared here.
        return (other instanceof IRLGroupItem) && Intrinsics.areEqual(this.group.getIrlGroup().getName(), ((IRLGroupItem) other).group.getIrlGroup().getName()) && Intrinsics.areEqual(this.group.getIrlGroup().getDescription(), ((IRLGroupItem) other).group.getIrlGroup().getDescription()) && Intrinsics.areEqual(this.group.getMembersDescription(), ((IRLGroupItem) other).group.getMembersDescription()) && this.userJoined == ((IRLGroupItem) other).userJoined && this.isInvited == ((IRLGroupItem) other).isInvited && this.groupStatus == ((IRLGroupItem) other).groupStatus && this.group.getIrlGroup().getFriendCount() == ((IRLGroupItem) other).group.getIrlGroup().getFriendCount() && this.group.getIrlGroup().getMembersCount() == ((IRLGroupItem) other).group.getIrlGroup().getMembersCount() && Intrinsics.areEqual(this.group.getFriendSample(), ((IRLGroupItem) other).group.getFriendSample());
    }

    public IRLGroupItem(Group group) {
        // The shorter constructors default both flags to false and the status to 0.
        this(group, false, false, 0);
    }

    public IRLGroupItem(Group group, boolean userJoined, boolean isInvited) {
        this(group, userJoined, isInvited, 0);
    }

    public IRLGroupItem(Group group, boolean userJoined, boolean isInvited, int groupStatus) {
        // The null check reports the parameter under the name data.
        Intrinsics.checkNotNullParameter(group, "data");
        this.group = group;
        this.userJoined = userJoined;
        this.isInvited = isInvited;
        this.groupStatus = groupStatus;
        // Id and key are read once here, so getGroupId and getKey return these captured values,
        // while getItemId reads the id from the group on each call.
        this.groupId = group.getGroupId();
        this.key = group.getIrlGroup().getKey();
    }

    public String getItemId() {
        // Example: a group id of 42 gives the id string "42".
        return String.valueOf(this.group.getGroupId());
    }

    public final Group getGroup() {
        return this.group;
    }

    public final long getGroupId() {
        return this.groupId;
    }

    public final String getKey() {
        return this.key;
    }

    public final int getGroupStatus() {
        return this.groupStatus;
    }

    public final boolean isUserJoined() {
        return this.userJoined;
    }

    public final boolean isInvited() {
        return this.isInvited;
    }

    public boolean equals(Object other) {
        // Two items are equal when their groups have the same id, whatever the flags and the other
        // group fields.
        return (other instanceof IRLGroupItem) && this.group.getGroupId() == ((IRLGroupItem) other).group.getGroupId();
    }

    public int hashCode() {
        return this.group.hashCode();
    }

    public String toString() {
        Group group = this.group;
        boolean userJoined = this.userJoined;
        boolean isInvited = this.isInvited;
        int groupStatus = this.groupStatus;
        return "IRLGroupItem(data=" + group + ", userJoined=" + userJoined + ", isInvited=" + isInvited + ", groupStatus=" + groupStatus + ")";
    }
}
