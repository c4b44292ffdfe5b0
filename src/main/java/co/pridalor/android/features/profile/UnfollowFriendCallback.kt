/*
 * Handles a friend-profile success by invalidating the options menu and, when the emitted friend
 * is not null, showing that friend's status toast.
 */
package co.pridalor.android.features.profile

import app.pelratec.FriendToaster
import com.pridalor.core.model.user.Friend

internal class UnfollowFriendCallback(
    private val fragment: ProfileFragment
) : (Friend?) -> Unit {
    override fun invoke(friends: Friend?) {
        unfollowFriend(friends)
    }

    private fun unfollowFriend(friends: Friend?) {
        fragment.invalidateMenu()
        // The menu refreshes even when the friend is null; only the toast is skipped.
        friends?.let { friends2 ->
            FriendToaster.showFriendStatus(
                fragment.requireContext(),
                friends2
            )
        }
    }
}
