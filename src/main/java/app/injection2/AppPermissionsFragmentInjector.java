/*
 * Sets the fragment's permissionHelper field to the given PermissionStore, so a caller can supply
 * it after the fragment has been constructed.
 */
package app.injection2;

import co.pridalor.android.features.onboarding.permission.AppPermissionsFragment;

import appsupport.PermissionStore;

public final class AppPermissionsFragmentInjector {
  public static void injectPermissionsManager(AppPermissionsFragment instance,
      PermissionStore permissionsManager) {
    instance.permissionHelper = permissionsManager;
  }
}
