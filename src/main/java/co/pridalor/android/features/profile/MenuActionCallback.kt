package co.pridalor.android.features.profile

import android.view.MenuItem
import app.pelratec.FriendToaster
import com.pridalor.core.model.user.Friend

/**
 * Shows the friend info toast and hides the menu item once the menu action completes.
 */
internal class MenuActionCallback(
    private val fragment: ProfileFragment,
    private val friend: Friend,
    private val item: MenuItem
) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        onMenuActionDone()
    }

    private fun onMenuActionDone() {
        FriendToaster.showFriendInfo(
            fragment.requireContext(),
            friend
        )
        // Hiding the item after the toast removes the completed action from the visible menu.
        item.isVisible = false
    }
}
