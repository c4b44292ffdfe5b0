/*
 * Handles options-menu selections on the invite screen. The home/up item sends an overflow-menu
 * action carrying the invite source, the edit-image item sends an edit action, and other ids go to
 * the fragment's superclass handling.
 */
package co.pridalor.android.features.createinvite

import android.view.MenuItem
import co.pridalor.android.R

internal class InviteFragmentMenuItemSelected(private val item: MenuItem, private val fragment: InviteFragment) : (MenuItem) -> Boolean {
    /**
     * The branch is chosen by the item given to the constructor.
     */
    operator override fun invoke(it: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            fragment.viewModel.sendUserAction(EventViewModel.UserAction.InviteOverflowMenuAction(fragment.inviteOption.source))
            // Returning true marks the selection as consumed.
            true
        }
        R.id.action_edit_image -> {
            fragment.viewModel.sendUserAction(EventViewModel.UserAction.EditImage)
            true
        }
        else -> fragment.superOnOptionsItemSelected(item)
    }
}
