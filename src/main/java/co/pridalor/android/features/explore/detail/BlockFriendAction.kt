/*
 * Blocks the item's user through the fragment's view model when the user has a connection id, and
 * shows the fragment's error display otherwise.
 */
package co.pridalor.android.features.explore.detail

import com.pridalor.core.model.items.FriendItem
import app.ui.showFragmentError

private class BlockFriendAction(
    private val item: FriendItem,
    private val fragment: ExploreSectionFragment,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        val connectionId = item.user.connectionId
        if (connectionId != null) {
            with(fragment) {
                // The user id and connection id are both passed, and trackLoading is resolved
                // against the fragment as receiver.
                viewModel.blockFriend(item.user.id, connectionId).trackLoading(false)
            }
        } else {
            // Nothing to act on without a connection id
            fragment.showFragmentError()
        }
    }

}
