/*
 * Success handler for a follow result that ignores the emitted friend and only invalidates the
 * fragment's options menu so it is rebuilt.
 */
package co.pridalor.android.features.profile

import com.pridalor.core.model.user.Friend

/** Refreshes the options menu after a follow. */
internal class RefreshAfterFollowCallback(
    private val fragment: ProfileFragment
) : (Friend?) -> Unit {
    override fun invoke(friend: Friend?) {
        refreshAfterFollow()
    }

    private fun refreshAfterFollow() {
        fragment.invalidateMenu()
    }
}
