/*
 * Works like RequestContactsAccess: a no-argument handler that launches the held permission
 * state's request.
 */
package co.pridalor.android.features.people.add

import com.google.accompanist.permissions.PermissionState

internal class RequestContactsPermission(private val permissionState: PermissionState) {
    fun requestContactsPermission() {
        permissionState.launchPermissionRequest()
    }
}
