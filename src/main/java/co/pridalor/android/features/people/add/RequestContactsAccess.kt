package co.pridalor.android.features.people.add

import com.google.accompanist.permissions.b_2

internal class RequestContactsAccess(private val permissionState: b_2) {
    /**
     * Delegates to the permission state it was given; keeps nothing itself.
     */
    fun requestContactsAccess() {
        permissionState.a()
    }
}
