/*
 * Sets a CameraHelperFragment's permissionHelper field directly to the given PermissionStore, as
 * field injection done from outside the fragment.
 */
package app.camera;

import co.pridalor.commoncamera.CameraHelperFragment;

import appsupport.PermissionStore;

public final class CameraHelperFragmentInjector {
    public static void injectCallback(
      CameraHelperFragment instance, PermissionStore callback) {
        instance.permissionHelper = callback;
    }
}
