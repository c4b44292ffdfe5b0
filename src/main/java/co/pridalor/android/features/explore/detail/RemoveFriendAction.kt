/*
 * Asks the fragment's view model to remove the item's user as a friend, using only the user id,
 * and tracks loading.
 */
package co.pridalor.android.features.explore.detail

import com.pridalor.core.model.items.FriendItem

private class RemoveFriendAction(
    private val fragment: ExploreSectionFragment,
    private val item: FriendItem,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        with(fragment) {
            viewModel.removeFriend(item.user.id).trackLoading(false)
        }
    }

}
