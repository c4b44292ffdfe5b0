/*
 * Callback receiving a permission type together with its new granted state.
 */
package onboarding.permission;

import co.pridalor.android.features.onboarding.permission.adapter.AppPermissionType;

public interface PermissionListener {

    void onPermissionChanged(
            AppPermissionType permissionType, boolean granted);
}
