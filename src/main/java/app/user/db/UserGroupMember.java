/*
 * Immutable value type pairing a user with the contact value chosen for them in a group and their
 * role there, as returned by the membership queries. equals and hashCode use all three fields, and
 * toString prints them for logging and debugging.
 */
package app.user.db;

import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.people.IRLUser;

import kotlin.jvm.internal.Intrinsics;

public final class UserGroupMember {
    private final IRLUser user;

    private final String contactValueSelected;

    private final UserRoleType role;

    public UserGroupMember(final IRLUser user, final String contactValueSelected,
            final UserRoleType role) {
        this.user = user;
        this.contactValueSelected = contactValueSelected;
        this.role = role;
    }

    public final String getContactValueSelected() {
        return contactValueSelected;
    }

    public final UserRoleType getRole() {
        return role;
    }

    public final IRLUser getUser() {
        return user;
    }

    /**
     * user and contactValueSelected are compared with Intrinsics.areEqual, which treats two nulls
     * as equal; role is compared by reference with ==.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof UserGroupMember)) {
            return false;
        }
        UserGroupMember object = (UserGroupMember) o;
        if (!Intrinsics.areEqual(this.user, object.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contactValueSelected, object.contactValueSelected)) {
            return false;
        }
        return this.role == object.role;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals: (h(user) * 31 + h(contactValueSelected)) * 31 + h(role),
        // with a null field counting as 0. For example, a user hash of 1, a null
        // contact and a role hash of 2 give (31 + 0) * 31 + 2 = 963.
        int i = (this.user == null ? 0 : this.user.hashCode()) * 31;
        String str = this.contactValueSelected;
        return ((i + (str == null ? 0 : str.hashCode())) * 31) + (this.role == null ? 0 : this.role.hashCode());
    }

    @Override
    public String toString() {
        // Null fields print as "null", for example "UserGroupMember(user=…,
        // contactValueSelected=null, role=null)".
        return "UserGroupMember(user=" + this.user + ", contactValueSelected=" + this.contactValueSelected + ", role=" + this.role + ")";
    }
}
