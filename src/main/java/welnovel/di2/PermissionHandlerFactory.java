/*
 * Static Dagger provision helper that asks WelnovelUiModule for a PhotoPickerPermissionGate built
 * from the given PermissionStore, and throws if the module returns null.
 */
package welnovel.di2;

import appsupport.PermissionStore;
import dagger.internal.Factory;
import photopicker.PhotoPickerPermissionGate;

public final class PermissionHandlerFactory {
    public static PhotoPickerPermissionGate providePermissionHandler(WelnovelUiModule module, PermissionStore permissionHelper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePermissionHandler(permissionHelper));
    }
}
