/*
 * Wraps a permission state so that a no-argument callback can launch its permission request.
 */
package co.pridalor.android.features.people.add

import com.google.accompanist.permissions.PermissionState

internal class RequestContactsAccess(private val permissionState: PermissionState) {
    fun requestContactsAccess() {
        permissionState.launchPermissionRequest()
    }
}
