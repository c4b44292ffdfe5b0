package photopicker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import appsupport.PermissionStore;

import com.pridalor.ui.extentions.FragmentKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * a class which will do permission handling. Depending on the permission helper it either
 * runs the navigation directly or requests the images permission through the launcher.
 *
 * param: permissionHelper a [PermissionStore] object to handle permission
 */
public final class PhotoPickerPermissionGate {
  private final PermissionStore permissionHelper;

  public PhotoPickerPermissionGate(PermissionStore permissionHelper) {
    // A null helper fails here, at construction, instead of on first use.
    Intrinsics.checkNotNullParameter(permissionHelper, "permissionHelper");
    this.permissionHelper = permissionHelper;
  }

  /**
   * checks the permission on a specific fragment; depending on the permission helper
   * it will do the navigation, otherwise it requests the images permission.
   *
   * @param callingFragment          a [Fragment] object the calling parent fragment
   * @param requestPermissionLauncher a [ActivityResultLauncher<String>] object for requesting
   * for permission launcher
   * @param doNavigation              a [Function0] object for doing the navigation
   * on satisfying the condition
   */
  public final void checkPermissionAndNavigate(
      Fragment callingFragment,
      ActivityResultLauncher<String> requestPermissionLauncher,
      Function0<Unit> doNavigation) {
    Intrinsics.checkNotNullParameter(callingFragment, "callingFragment");
    Intrinsics.checkNotNullParameter(requestPermissionLauncher, "requestImagesPermissionLauncher");
    Intrinsics.checkNotNullParameter(doNavigation, "doNavigation");
    // If the helper reports the permission as permanently denied, navigation runs at once and no
    // request is made. Otherwise the request is launched and doNavigation is not called here.
    if (permissionHelper.isPermanentlyDenied()) {
      doNavigation.invoke();
    } else {
      // The rationale flag is read from the helper at call time and passed along with the launcher
      // and the helper itself.
      FragmentKt.requestMediaImagesPermission(
          callingFragment,
          permissionHelper.shouldShowRationale(),
          requestPermissionLauncher,
          permissionHelper);
    }
  }
}
