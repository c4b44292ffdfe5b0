/*
 * Has the same shape as CurrentUserGroup but is a separate type for pending groups: a group id
 * with a list position, equal, hashed and printed by both fields. Because of the instanceof check
 * in equals, it never equals a CurrentUserGroup holding the same values.
 */
package app.group4;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CurrentUserPendingGroup {
    private final long groupId;
    private int index;

    public CurrentUserPendingGroup(long groupId, int index) {
        this.groupId = groupId;
        this.index = index;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CurrentUserPendingGroup)) {
            return false;
        }
        CurrentUserPendingGroup irlCurrentUserPendingGroup = (CurrentUserPendingGroup) obj;
        if (this.groupId != irlCurrentUserPendingGroup.groupId) {
            return false;
        }
        return this.index == irlCurrentUserPendingGroup.index;
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, matching equals; groupId 5 and index 0 give 5 * 31 + 0 = 155.
        return (Long.hashCode(this.groupId) * 31) + Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "IRLCurrentUserPendingGroup(groupId=" + this.groupId + ", index=" + this.index + ")";
    }

    // Default-argument constructor: bit 2 of the mask means index defaults to 0.
    public CurrentUserPendingGroup(long groupId, int index, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 with index 4 stores 0; mask 0 keeps 4.
        this(groupId, (mask & 2) != 0 ? 0 : index);
    }
}
