/*
 * Sends a friend request to the item's user through the fragment's view model, tracking loading.
 */
package co.pridalor.android.features.explore.detail

import com.pridalor.core.model.items.FriendItem

private class SendFriendRequestAction(
    private val fragment: ExploreSectionFragment,
    private val item: FriendItem,
    private val contactValue: String,
) : Function0<kotlin.Unit> {
    override fun invoke() {
        with(fragment) {
            // The contact value captured at construction goes with the request alongside the user
            // id.
            viewModel.sendFriendRequest(item.user.id, contactValue).trackLoading(false)
        }
    }

}
