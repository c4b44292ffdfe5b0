/*
 * Supplies UI objects for injection: a PhotoPickerPermissionGate wrapped around the given
 * PermissionStore, and a PrileLorWrapperImpl as the TooltipController. Every call constructs a
 * fresh instance, and nothing is cached.
 */
package welnovel.di2;

import appsupport.PermissionStore;
import com.pridalor.android.welnovel.ui.tooltip.view.PrileLorWrapperImpl;
import photopicker.PhotoPickerPermissionGate;
import tooltip.TooltipController;
import kotlin.jvm.internal.Intrinsics;

public final class WelnovelUiModule {
    public final PhotoPickerPermissionGate providePermissionHandler(PermissionStore permissionHelper) {
        // A null store fails here, before the gate is built.
        Intrinsics.checkNotNullParameter(permissionHelper, "permissionHelper");
        return new PhotoPickerPermissionGate(permissionHelper);
    }

    public final TooltipController provideTooltipWrapper() {
        return new PrileLorWrapperImpl();
    }
}
