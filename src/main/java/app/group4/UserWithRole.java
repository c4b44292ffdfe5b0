/*
 * Pairs a friend with a role type and an entity type; equality, hash and text cover all three
 * fields.
 */
package app.group4;

import com.pridalor.core.domain.entity.UserRoleEntityType;
import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.user.Friend;

import java.util.Objects;

public final class UserWithRole {
    private final Friend user;
    private final UserRoleType role;
    private final UserRoleEntityType entityType;

    public UserWithRole(Friend user, UserRoleType role, UserRoleEntityType entityType) {
        this.user = user;
        this.role = role;
        this.entityType = entityType;
    }

    public UserRoleEntityType getEntityType() {
        return this.entityType;
    }

    public UserRoleType getRole() {
        return this.role;
    }

    public Friend getUser() {
        return this.user;
    }

    @Override
    public boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserWithRole)) {
            return false;
        }
        UserWithRole userWithRole = (UserWithRole) obj;
        // The user is compared with Objects.equals, while role and entity type below are compared
        // by reference.
        if (!Objects.equals(this.user, userWithRole.user)) {
            return false;
        }
        if (this.role != userWithRole.role) {
            return false;
        }
        return this.entityType == userWithRole.entityType;
    }

    @Override
    public int hashCode() {
        // Unlike equals, the hash dereferences every field, so a null user, role or entity type
        // makes it throw NullPointerException.
        return (((this.user.hashCode() * 31) + this.role.hashCode()) * 31) + this.entityType.hashCode();
    }

    @Override
    public String toString() {
        // The fields are copied to locals only to build the text; the result is the same as
        // reading them directly.
        Friend user = this.user;
        UserRoleType role = this.role;
        UserRoleEntityType entityType = this.entityType;
        return "UserWithRole(user=" + user + ", role=" + role + ", entityType=" + entityType + ")";
    }
}
