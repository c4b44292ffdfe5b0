/*
 * Passes app bar state changes to the fragment: each change calls updateToolbar with the captured
 * friend, whether the item is the current user's profile, and the new state.
 */
package co.pridalor.android.features.profile

import app.ui.common.AppBarStateListener
import app.ui.items.ProfileItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.interfaces.AppBarState

/** Updates the toolbar when the app bar state changes. */
class ToolbarChangeListener(
    private val fragment: ProfileFragment,
    private val friend: Friend,
    private val item: ProfileItem
) : AppBarStateListener {
    override fun onAppBarStateChanged(toolbarChange: AppBarState) {
        // isCurrentUserProfile is evaluated on every change, not once at construction.
        fragment.updateToolbar(friend, item.isCurrentUserProfile(), toolbarChange)
    }
}
