/*
 * Converts a friend-requests payload into friend items and passes them to the shared friends live
 * data instance.
 */
package co.pridalor.android.viewmodel

import com.pridalor.core.model.items.FriendItem
import friends.state.FriendRequests
import app.ui.state.FriendsLiveData

class FriendRequestsUpdate {

    suspend operator fun invoke(data: FriendRequests) {
        val list = data.users.map { FriendItem.FACTORY.create(it) }
        FriendsLiveData.companion.instance.updateUsers(list)
    }
}
