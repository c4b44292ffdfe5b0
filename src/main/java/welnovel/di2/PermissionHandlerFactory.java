package welnovel.di2;

import appsupport.PermissionStore;
import e30.e_2;
import photopicker.PhotoPickerPermissionGate;

public final class PermissionHandlerFactory implements e_2<PhotoPickerPermissionGate> {
    public static PhotoPickerPermissionGate providePermissionHandler(WelnovelUiModule module, PermissionStore permissionHelper) {
        // Delegates to the module; each call yields a new gate over permissionHelper.
        return e30.g_2.e(module.providePermissionHandler(permissionHelper));
    }
}
