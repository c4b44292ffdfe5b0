package co.pridalor.android.features.group.groupdetail

import app.pelratec.FriendToaster
import com.pridalor.core.model.user.Friend

/**
 * Callback for a blocked friend.
 * Shows FriendToaster for blocked friend and handles back.
 */
internal class FriendBlockedCallback(
    private val fragment: GroupDetailFragment,
    private val friend: Friend
) : (Void?) -> Unit {
    override fun invoke(id: Void?) {
        // The prompt is shown first, while the fragment's context is still available, and only
        // then does the screen go back.
        FriendToaster.showFriendPrompt(fragment.requireContext(), friend)
        fragment.handleBackPressed()
    }
}
