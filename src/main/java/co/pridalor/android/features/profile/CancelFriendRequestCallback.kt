/*
 * When invoked, starts collecting the view model's friend-request resource for the friend's id and
 * key, or shows the fragment's error when the friend has no key.
 */
package co.pridalor.android.features.profile

import app.ui.showFragmentError
import com.pridalor.core.model.user.Friend

internal class CancelFriendRequestCallback(
    private val friend: Friend,
    private val fragment: ProfileFragment
) : () -> Unit {
    override fun invoke() {
        cancelRequest()
    }

    private fun cancelRequest() {
        // A null key means the request cannot be observed, so the error path runs instead.
        friend.key?.let {
            fragment.collectLatestWhenCreatedResource(
                resource = fragment.viewModel.observeFriendRequest(
                    friend.id,
                    it
                )
            )
        }
            ?: run { fragment.showFragmentError() }
    }
}
