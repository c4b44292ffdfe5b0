/*
 * Success handler that shows the friend status toast for the friend captured at construction
 * rather than for the emitted value.
 */
package co.pridalor.android.features.profile

import app.pelratec.FriendToaster
import com.pridalor.core.model.user.Friend

internal class PopupUnfollowFriendCallback(
    private val fragment: ProfileFragment,
    private val friend: Friend
) : (Friend?) -> Unit {
    override fun invoke(friend2: Friend?) {
        unfollowFriend(friend2)
    }

    private fun unfollowFriend(friend2: Friend?) {
        // requireContext throws if the fragment is detached when the result arrives.
        FriendToaster.showFriendStatus(fragment.requireContext(), friend)
    }
}
