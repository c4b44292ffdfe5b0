/*
 * Immutable value pairing a permission name with an enabled flag; equality, hash and text all use
 * both fields.
 */
package app.permissions;

import kotlin.jvm.internal.Intrinsics;

public final class SupportedPermissionState {
	private final String permissionName;
	private final boolean enabled;

	public SupportedPermissionState(String permissionName, boolean enabled) {
		Intrinsics.checkNotNullParameter(permissionName, "permissionName");
		this.permissionName = permissionName;
		this.enabled = enabled;
	}

	public final String getPermissionName() {
		return permissionName;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SupportedPermissionState)) return false;

		SupportedPermissionState that = (SupportedPermissionState) o;

		// Names are compared by equality, so two states match only when name and flag both agree.
		if (!Intrinsics.areEqual(permissionName, that.permissionName))
			return false;
		return enabled == that.enabled;
	}

	public int hashCode() {
		int result = permissionName.hashCode();
		// The flag adds 1 only when enabled, so an enabled and a disabled state with the same name
		// hash differ by exactly 1.
		result = 31 * result + (enabled ? 1 : 0);
		return result;
	}

	public String toString() {
		// The text labels the flag isEnabled, matching the getter rather than the field.
		return "SupportedPermissionState(permissionName=" + permissionName + ", isEnabled=" + enabled + ")";
	}
}
