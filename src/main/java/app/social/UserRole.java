/*
 * Immutable record that assigns one role to a numeric user id, with value equality over both.
 */
package app.social;

import com.pridalor.core.domain.entity.UserRoleType;

public final class UserRole {
    public UserRole(final long userId, final UserRoleType UserRoleType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(UserRoleType, "role");
        this.userId = userId;
        this.role = UserRoleType;
    }

    public final UserRoleType getRole() {
        return this.role;
    }

    public final long getUserId() {
        return this.userId;
    }

    public String toString() {
        return "UserRole(userId=" + this.userId + ", role=" + this.role + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserRole)) return false;
        if (this.userId != ((UserRole) other).userId) return false;
        // role is compared by reference with != rather than through equals.
        if (this.role != ((UserRole) other).role) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode gives (int)(userId ^ (userId >>> 32)), so userId 7 hashes to 7 and the
        // result becomes 7*31 + role.hashCode(). role needs no null check because the constructor
        // rejects null.
        int result = Long.hashCode(this.userId);
        result = result * 31 + this.role.hashCode();
        return result;
    }

    private final long userId;

    private final UserRoleType role;

}
