/*
 * Acts as a (Void?) -> Unit completion callback that, when invoked, shows FriendToaster's friend
 * warning for the friend given at construction.
 */
package co.pridalor.android.features.profile

import app.pelratec.FriendToaster
import com.pridalor.core.model.user.Friend

internal class UnblockFriendCallback(
    private val fragment: ProfileFragment,
    private val friend: Friend
) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        unblockFriend(v)
    }

    private fun unblockFriend(v: Void?) {
        // requireContext throws if the fragment is detached when the callback fires.
        FriendToaster.showFriendWarning(fragment.requireContext(), friend)
    }
}
