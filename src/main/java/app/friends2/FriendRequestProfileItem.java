/*
 * Immutable value pairing a friend with two counts, common groups and mutual friends, both stored
 * as given with no range check. Equality compares the friend first and then each count, and
 * hashCode folds the three in that same order.
 */
package app.friends2;

import com.pridalor.core.model.user.Friend;

import kotlin.jvm.internal.Intrinsics;

public final class FriendRequestProfileItem {
    private final int commonGroupCount;
    private final int mutualFriendCount;
    private final Friend user;

    public FriendRequestProfileItem(Friend user, int commonGroupCount, int mutualFriendCount) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.commonGroupCount = commonGroupCount;
        this.mutualFriendCount = mutualFriendCount;
    }

    public final int getCommonGroupCount() {
        return this.commonGroupCount;
    }

    public final int getMutualFriendCount() {
        return this.mutualFriendCount;
    }

    public final Friend getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FriendRequestProfileItem)) {
            return false;
        }
        FriendRequestProfileItem friendRequestProfileItem = (FriendRequestProfileItem) other;
        if (!Intrinsics.areEqual(this.user, friendRequestProfileItem.user)) {
            return false;
        }
        if (this.commonGroupCount != friendRequestProfileItem.commonGroupCount) {
            return false;
        }
        return this.mutualFriendCount == friendRequestProfileItem.mutualFriendCount;
    }

    @Override
    public int hashCode() {
        // Example: a user hash of 1 with counts 2 and 3 gives ((1*31)+2)*31+3 = 1026; large hashes
        // wrap silently on int overflow.
        return (((this.user.hashCode() * 31) + this.commonGroupCount) * 31) + this.mutualFriendCount;
    }

    @Override
    public String toString() {
        return "FriendRequestProfileItem(user=" + this.user + ", commonGroupCount=" + this.commonGroupCount + ", mutualFriendCount=" + this.mutualFriendCount + ")";
    }
}
