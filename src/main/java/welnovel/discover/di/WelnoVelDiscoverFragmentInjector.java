/*
 * Member-injection helpers that assign a tooltip controller, a permission store and a photo-picker
 * gate straight into a WelnoVelDiscoverFragment's fields. Each assignment is independent, so they
 * may run in any order. The fields must be visible from this package.
 */
package welnovel.discover.di;

import com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverFragment;

import appsupport.PermissionStore;
import photopicker.PhotoPickerPermissionGate;
import tooltip.TooltipController;

public final class WelnoVelDiscoverFragmentInjector {

  public static void injectPrileLorWrapper(WelnoVelDiscoverFragment fragment,
      TooltipController prileLorWrapper) {
    fragment.prileLorWrapper = prileLorWrapper;
  }

  public static void injectPermissionHelper(WelnoVelDiscoverFragment fragment,
      PermissionStore permissionHelper) {
    fragment.permissionHelper = permissionHelper;
  }

  public static void injectPhotoPickerNavigator(WelnoVelDiscoverFragment fragment,
      PhotoPickerPermissionGate photoPickerNavigator) {
    fragment.photoPickerNavigator = photoPickerNavigator;
  }
}
