/*
 * Immutable value holding a Group together with two independent flags, isInvited and isMember;
 * nothing ties the flags to each other, so both may be true at once. Equality and hashing cover
 * all three fields, with the group compared by its own equals, and a null group is rejected with
 * an exception at construction.
 */
package app.user.db;

import com.pridalor.core.model.group.Group;

import kotlin.jvm.internal.Intrinsics;

public final class GroupToInvite {
    private final Group group;
    private final boolean isInvited;
    private final boolean isMember;

    public GroupToInvite(Group group, boolean isInvited, boolean isMember) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        this.isInvited = isInvited;
        this.isMember = isMember;
    }

    public final Group getGroup() {
        return this.group;
    }

    public final boolean isInvited() {
        return this.isInvited;
    }

    public final boolean isMember() {
        return this.isMember;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupToInvite)) {
            return false;
        }
        GroupToInvite groupToInvite = (GroupToInvite) other;
        if (!Intrinsics.areEqual(group, groupToInvite.group)) {
            return false;
        }
        if (isInvited != groupToInvite.isInvited) {
            return false;
        }
        if (isMember != groupToInvite.isMember) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = group.hashCode();
        // Booleans contribute 1 or 0 under the usual 31 multiplier, e.g. invited but not a member
        // gives (g*31 + 1)*31 + 0 for group hash g; this folds exactly the fields equals compares,
        // so equal values hash alike.
        result = 31 * result + (isInvited ? 1 : 0);
        result = 31 * result + (isMember ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        Group group = this.group;
        boolean isInvited = this.isInvited;
        boolean isMember = this.isMember;
        return "GroupToInvite(group=" + group + ", isInvited=" + isInvited + ", isMember=" + isMember + ")";
    }
}
