/*
 * Maps a nullable IRLUser to a Friend through Friend.fromUser, passing null through.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend

val IRLUserToFriendMapper = { user: IRLUser? ->
    user?.let { Friend.fromUser(it) }
}
