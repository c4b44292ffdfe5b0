/*
 * Static helper that reports whether a PermissionStore holds either location permission.
 */
package appsupport;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionKt {
    public static final boolean hasLocationPermission(PermissionStore $this$hasLocationPermission) {
        // A null receiver throws here before the store is consulted.
        Intrinsics.checkNotNullParameter($this$hasLocationPermission, "<this>");
        // Coarse access alone is enough to return true.
        return $this$hasLocationPermission.hasAnyPermission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }
}
