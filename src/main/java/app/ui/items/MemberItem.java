/*
 * List item pairing a Friend with an optional contact value and a required role. Equality and
 * hashing both cover all three fields. A null contact value is allowed and hashes as 0.
 */
package app.ui.items;

import app.social.DataItem;

import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.user.Friend;

import kotlin.jvm.internal.Intrinsics;

public final class MemberItem extends DataItem {
    private final Friend user;
    private final String contactValue;
    private final UserRoleType role;

    public MemberItem(Friend user, String contactValue, UserRoleType role) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(role, "role");
        this.user = user;
        this.contactValue = contactValue;
        this.role = role;
    }

    public final String getContactValue() {
        return contactValue;
    }

    public final UserRoleType getRole() {
        return role;
    }

    public final Friend getUser() {
        return user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MemberItem)) return false;
        MemberItem that = (MemberItem) o;
        // user is non-null by construction, so calling equals on it directly cannot throw.
        if (!this.user.equals(that.user)) return false;
        // Null-tolerant comparison: two null contact values are equal, while a null and a non-null
        // value are not.
        if (!Intrinsics.areEqual(contactValue, that.contactValue)) return false;
        return role == that.role;
    }

    @Override
    public int hashCode() {
        int result = user.hashCode();
        // For example, a null contact gives hash = (user.hashCode()*31 + 0)*31 + role.hashCode().
        result = result * 31 + (contactValue != null ? contactValue.hashCode() : 0);
        result = result * 31 + role.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The label printed for contactValue reads contactValueSelected.
        return "MemberItem(user=" + user + ", contactValueSelected=" + contactValue + ", role=" + role + ")";
    }
}
