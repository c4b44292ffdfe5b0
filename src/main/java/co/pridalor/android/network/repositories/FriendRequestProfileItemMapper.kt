/*
 * Builds a FriendRequestProfileItem from a possibly null user, returning null when the user is
 * null and treating missing unread counts as zero.
 */
package co.pridalor.android.network.repositories

import app.friends2.FriendRequestProfileItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend

fun IRLUser?.toFriendRequestProfileItem(unreadMutual: Int?, unreadNotMutual: Int?): FriendRequestProfileItem? {
    return this?.let {
        FriendRequestProfileItem(Friend.fromUser(it), unreadNotMutual ?: 0, unreadMutual ?: 0)
    }
}
