/*
 * When invoked, collects the view model's friend-profile resource for the friend's id and passes
 * each success to UnfollowFriendCallback, which refreshes the menu and shows the status toast.
 */
package co.pridalor.android.features.profile

import com.pridalor.core.model.user.Friend

/** Unfollow action. */
internal class UnfollowCallback(
    private val fragment: ProfileFragment,
    private val friend: Friend
) : () -> Unit {
    override fun invoke() {
        unfollow()
    }

    private fun unfollow() {
        fragment.collectLatestWhenCreatedResource(
            resource = fragment.viewModel.observeFriendProfile(
                friend.id
            ),
            onSuccessBlock = UnfollowFriendCallback(fragment)
        )
    }
}
