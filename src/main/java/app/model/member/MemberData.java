/*
 * Holds one member row's data: the friend, the viewing user's id, a role, whether a more-options
 * control shows, and two click callbacks. All six fields take part in equals, hashCode and
 * toString, so two values match only when every field matches, callbacks included.
 */
package app.model.member;

import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.user.Friend;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class MemberData {
    private final long currentUserId;
    private final Friend friend;
    private final Function0<Unit> onItemClick;
    private final Function0<Unit> onMoreOptionsClick;
    private final UserRoleType role;
    private final boolean isMoreVisible;

    /**
     * Non-primitive arguments are checked for null first, so a null friend, role or callback
     * throws here. This is why hashCode can call their hashCode methods without null checks.
     */
    public MemberData(Friend friend, long currentUserId, UserRoleType role, boolean isMoreVisible, Function0<Unit> onMoreOptionsClick, Function0<Unit> onItemClick) {
        Intrinsics.checkNotNullParameter(friend, "friend");
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(onMoreOptionsClick, "onMoreOptionsClick");
        Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
        this.friend = friend;
        this.currentUserId = currentUserId;
        this.role = role;
        this.isMoreVisible = isMoreVisible;
        this.onMoreOptionsClick = onMoreOptionsClick;
        this.onItemClick = onItemClick;
    }

    public final long getCurrentUserId() {
        return this.currentUserId;
    }

    public final Friend getFriend() {
        return this.friend;
    }

    public final Function0<Unit> getOnItemClick() {
        return this.onItemClick;
    }

    public final Function0<Unit> getOnMoreOptionsClick() {
        return this.onMoreOptionsClick;
    }

    public final UserRoleType getRole() {
        return this.role;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MemberData)) {
            return false;
        }
        MemberData memberData = (MemberData) other;
        // Callbacks are compared with their own equals, so two rows for the same friend built with
        // separate callback objects compare unequal unless those callbacks' equals treats them as
        // the same.
        if (!Intrinsics.areEqual(this.friend, memberData.friend) || this.currentUserId != memberData.currentUserId || this.role != memberData.role || this.isMoreVisible != memberData.isMoreVisible || !Intrinsics.areEqual(this.onMoreOptionsClick, memberData.onMoreOptionsClick) || !Intrinsics.areEqual(this.onItemClick, memberData.onItemClick)) {
            return false;
        }
        return true;
    }

    public final boolean isMoreVisible() {
        return this.isMoreVisible;
    }

    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, the boolean as 1 or 0.
        // Long.hashCode xors the high and low 32 bits, so currentUserId 5 contributes 5. Swapping
        // two terms changes the result.
        int hashCode = ((((((this.friend.hashCode() * 31) + Long.hashCode(this.currentUserId)) * 31) + this.role.hashCode()) * 31) + (this.isMoreVisible ? 1 : 0)) * 31;
        return (hashCode + this.onMoreOptionsClick.hashCode()) * 31 + this.onItemClick.hashCode();
    }

    public String toString() {
        return "MemberData(friend=" + this.friend + ", currentUserId=" + this.currentUserId + ", role=" + this.role + ", isMoreVisible=" + this.isMoreVisible + ", onMoreOptionsClick=" + this.onMoreOptionsClick + ", onItemClick=" + this.onItemClick + ")";
    }
}
