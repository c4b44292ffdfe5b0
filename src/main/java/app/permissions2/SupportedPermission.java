/*
 * Value object pairing a non-null permission name with an enabled flag, with equality, hashing and
 * string form over both fields.
 */
package app.permissions2;

import kotlin.jvm.internal.Intrinsics;

public final class SupportedPermission {
    private final boolean isEnabled;
    private final String permissionName;

    public SupportedPermission(String permissionName, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(permissionName, "permissionName");
        this.permissionName = permissionName;
        this.isEnabled = isEnabled;
    }

    public final String getPermissionName() {
        return this.permissionName;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SupportedPermission)) {
            return false;
        }
        SupportedPermission supportedPermission = (SupportedPermission) other;
        return Intrinsics.areEqual(this.permissionName, supportedPermission.permissionName) && this.isEnabled == supportedPermission.isEnabled;
    }

    public int hashCode() {
        int hashCode = this.permissionName.hashCode() * 31;
        boolean enabled = this.isEnabled;
        // Starts at 1 for true; the branch runs only when the flag is false and then sets 0. For a
        // name hash h, an enabled permission hashes to h*31+1 and a disabled one to h*31.
        int enabledHash = 1;
        if (!enabled) {
            enabledHash = enabled ? 1 : 0;
        }
        return hashCode + enabledHash;
    }

    public String toString() {
        return "SupportedPermission(permissionName=" + this.permissionName + ", isEnabled=" + this.isEnabled + ")";
    }
}
