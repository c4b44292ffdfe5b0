package co.pridalor.android.features.group.groupdetail

import app.ui.showFragmentError
import com.pridalor.core.model.user.Friend

/**
 * Unfriends the friend, or shows an error when the friend has no key.
 */
internal class UnfriendAction(
    private val friend: Friend,
    private val fragment: GroupDetailFragment
) : () -> Unit {
    override fun invoke() {
        // A missing key skips the unfriend call and shows an error; both friend.id and the key are
        // passed on.
        friend.key?.also { id ->
            fragment.viewModel.observeUnfriend(friend.id, id).also { flow ->
                fragment.inviteContactCollectLatestWhenCreated(flow, false)
            }
        } ?: fragment.showFragmentError()
    }
}
