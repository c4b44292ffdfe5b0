package co.pridalor.android.features.group.groupdetail

import app.ui.showFragmentError
import com.pridalor.core.model.user.Friend

/**
 * Cancels the friend request, or shows an error when the friend has no key.
 */
internal class CancelFriendRequestAction(
    private val friend: Friend,
    private val fragment: GroupDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Without a key no request is made and an error is shown instead; both friend.id and the
        // key are needed.
        friend.key?.also { id ->
            fragment.viewModel.observeFriendRequest(friend.id, id).also { flow ->
                fragment.inviteContactCollectLatestWhenCreated(flow, false)
            }
        } ?: fragment.showFragmentError()
    }
}
