/*
 * When invoked, collects the view model's friend-profile resource for the friend's id and hands
 * each success to PopupUnfollowFriendCallback, which shows the friend status toast.
 */
package co.pridalor.android.features.profile

import com.pridalor.core.model.user.Friend

/** Popup unfollow action. */
internal class PopupUnfollowCallback(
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
            onSuccessBlock = PopupUnfollowFriendCallback(fragment, friend)
        )
    }
}
