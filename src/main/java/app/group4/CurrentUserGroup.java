/*
 * Holds a group id together with a position in a list. Two instances are equal, hash alike and
 * print alike only when both the id and the position match. The second constructor lets Kotlin
 * callers leave the position out, in which case it becomes 0.
 */
package app.group4;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CurrentUserGroup {
    private final long groupId;
    private int index;

    public CurrentUserGroup(long groupId, int index) {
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
        if (!(obj instanceof CurrentUserGroup)) {
            return false;
        }
        CurrentUserGroup irlCurrentUserGroup = (CurrentUserGroup) obj;
        if (this.groupId != irlCurrentUserGroup.groupId) {
            return false;
        }
        return this.index == irlCurrentUserGroup.index;
    }

    @Override
    public int hashCode() {
        // Example: groupId 1 and index 2 give 1 * 31 + 2 = 33.
        return (Long.hashCode(this.groupId) * 31) + Integer.hashCode(this.index);
    }

    @Override
    public String toString() {
        return "IRLCurrentUserGroup(groupId=" + this.groupId + ", index=" + this.index + ")";
    }

    // Default-argument constructor: bit 2 of the mask means index defaults to 0.
    public CurrentUserGroup(long groupId, int index, int mask, DefaultConstructorMarker marker) {
        // With mask 2, a passed index of 7 is discarded and 0 is stored.
        this(groupId, (mask & 2) != 0 ? 0 : index);
    }
}
