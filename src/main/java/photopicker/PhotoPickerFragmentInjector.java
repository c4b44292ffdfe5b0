package photopicker;

import com.pridalor.android.welnovel.ui.photopicker.PhotoPickerFragment;

import appsupport.PermissionStore;

/**
 * a members injector to provide injected class instances to {@link PhotoPickerFragment}.
 */
public final class PhotoPickerFragmentInjector {
  /**
   * provides the object implement {@link PermissionStore} to {@link PhotoPickerFragment}.
   */
  public static void setPermissionHelper(PhotoPickerFragment instance,
      PermissionStore permissionHelper) {
    // The helper is assigned directly to the fragment field, with no null check; a null value is
    // stored as given.
    instance.permissionHelper = permissionHelper;
  }
}
