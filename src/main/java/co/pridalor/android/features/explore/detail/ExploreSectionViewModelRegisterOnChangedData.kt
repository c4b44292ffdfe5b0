/*
 * Refreshes the suggested, contact and people lists, turning each friend-request user into a
 * FriendItem, then calls observeChanges so the new state is picked up.
 */
package co.pridalor.android.features.explore.detail

import com.pridalor.core.model.items.FriendItem
import friends.state.FriendRequests

internal fun ExploreSectionViewModel.combineChangedData(
    items: List<FriendItem>,
    friendRequests: FriendRequests,
    oldItems: List<FriendItem>,
) {
    setSuggestedItems(items)

    setContactItems(friendRequests.users.map { user ->
        FriendItem.FACTORY.create(user)
    })

    setPeopleItems(oldItems)

    observeChanges()
}
