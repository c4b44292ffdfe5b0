/*
 * Answers PermissionStore queries from two sources: flags kept in AppPreferences, read by
 * hasPermission, and the live system grant, read through ContextCompat in isPermissionRequested.
 * Several other checks delegate to one of these two, passing a permission string chosen by API
 * level in getPermissionRationale or getPackageName.
 */
package permission2;

import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.prefs.AppPreferences;

import appsupport.PermissionStore;

import kotlin.jvm.internal.Intrinsics;
import android.content.pm.PackageManager;

public final class PermissionChecker implements PermissionStore {
    private final AppPreferences cacheManager;
    private final Context context;
    private final NotificationManagerCompat notificationManagerCompat;

    public PermissionChecker(Context context, AppPreferences cacheManager, NotificationManagerCompat notificationManagerCompat) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
        Intrinsics.checkNotNullParameter(notificationManagerCompat, "notificationManagerCompat");
        this.context = context;
        this.cacheManager = cacheManager;
        this.notificationManagerCompat = notificationManagerCompat;
    }

    @Override
    public boolean hasPermission(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Mask 2 marks the boolean argument as omitted, so the false passed here is ignored and
        // getPermissionFlag's own default applies.
        return AppPreferences.getPermissionFlag$default(this.cacheManager, permission, false, 2, null);
    }

    // True only when every given permission is granted.
    @Override
    public boolean hasAnyPermission(String... permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        for (String str : permission) {
            // Stops at the first permission without a system grant; an empty argument list returns
            // true.
            if (!isPermissionRequested(str)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setPermissionRequested(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Writes to preferences only; the system grant read by isPermissionRequested is
        // unaffected.
        this.cacheManager.grantPermission(permission);
    }

    @Override
    public boolean isPermissionRequested(String permission) {
        Intrinsics.checkNotNullParameter(permission, "permission");
        // Checks the live system grant.
        return ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean canRequestPermissions() {
        // Answers from the stored contacts-sync setting in AppPreferences.
        return this.cacheManager.isContactsSyncAllowed();
    }

    @Override
    public boolean shouldShowRationale() {
        // Reads the stored preference flag for the image or storage permission string, not the
        // system grant.
        return hasPermission(getPermissionRationale());
    }

    @Override
    public boolean isPermissionDenied() {
        return this.notificationManagerCompat.areNotificationsEnabled();
    }

    // The system grant of the image (before API 33, storage) permission.
    @Override
    public boolean isPermissionGranted() {
        return isPermissionRequested(getPermissionRationale());
    }

    @Override
    public boolean isFirstRequest() {
        return hasPermission(getPackageName());
    }

    @Override
    public boolean isPermanentlyDenied() {
        // Same system check on the same permission string as isPermissionGranted.
        return isPermissionRequested(getPermissionRationale());
    }

    @Override
    public String getPermissionRationale() {
        // TIRAMISU is API 33, so API 32 yields READ_EXTERNAL_STORAGE and API 33 or later yields
        // READ_MEDIA_IMAGES.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_IMAGES";
    }

    @Override
    public String getPackageName() {
        // Same API split as getPermissionRationale but returns READ_MEDIA_VIDEO from API 33, so
        // the two agree only below 33.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_EXTERNAL_STORAGE" : "android.permission.READ_MEDIA_VIDEO";
    }
}
