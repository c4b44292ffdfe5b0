/*
 * Acts as a (Void?) -> Unit completion callback that, when invoked, shows FriendToaster's friend
 * prompt for the friend given at construction.
 */
package co.pridalor.android.features.profile

import app.pelratec.FriendToaster
import com.pridalor.core.model.user.Friend

internal class BlockFriendCallback(
    private val fragment: ProfileFragment,
    private val friend: Friend
) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        blockFriend(v)
    }

    private fun blockFriend(v: Void?) {
        // requireContext throws if the fragment is no longer attached when the callback fires.
        FriendToaster.showFriendPrompt(fragment.requireContext(), friend)
    }
}
