/*
 * Abstracts runtime permission state: whether permissions are granted, denied, permanently denied
 * or already requested, whether a rationale should show, and recording that a permission was
 * requested.
 */
package appsupport;

public interface PermissionStore {
    boolean canRequestPermissions();

    String getPackageName();

    String getPermissionRationale();

    boolean hasAnyPermission(String... permissions);

    boolean hasPermission(String permission);

    boolean isFirstRequest();

    boolean isPermanentlyDenied();

    boolean isPermissionDenied();

    boolean isPermissionGranted();

    boolean isPermissionRequested(String permission);

    void setPermissionRequested(String permission);

    boolean shouldShowRationale();
}
