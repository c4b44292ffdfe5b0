/*
 * Immutable pairing of a permission string with an on/off flag, with value equality over both.
 */
package app.social;

public final class UpdatePermissionPair {
    /**
     * permission must be non-null. The flag is stored in the field enabled, but toString prints it
     * under the label isEnabled.
     */
    public UpdatePermissionPair(final String permission, final boolean isEnabled) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permission, "permission");
        this.permission = permission;
        this.enabled = isEnabled;
    }

    public final String getPermission() {
        return this.permission;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public String toString() {
        return "UpdatePermissionPair(permission=" + this.permission + ", isEnabled=" + this.enabled + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdatePermissionPair)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.permission, ((UpdatePermissionPair) other).permission)) return false;
        if (this.enabled != ((UpdatePermissionPair) other).enabled) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = this.permission.hashCode();
        // The flag contributes 1 or 0, so ("x", true) and ("x", false) hash one apart: 31*h+1
        // versus 31*h.
        result = result * 31 + (this.enabled ? 1 : 0);
        return result;
    }

    private final String permission;

    private final boolean enabled;

}
