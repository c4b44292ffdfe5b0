/*
 * Holds a list of friend-request users with their total count; equality compares users with
 * hasSameItems rather than list equality, and EMPTY is the shared value with no users and zero
 * total.
 */
package friends.state

import app.collections.hasSameItems
import com.pridalor.core.model.user.Friend

class FriendRequests(val users: List<Friend>, val total: Int) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FriendRequests

        if (!users.hasSameItems(other.users)) return false
        return total == other.total
    }

    override fun hashCode(): Int = users.hashCode() * 31 + total

    override fun toString(): String = "FriendRequests(users=$users, total=$total)"

    companion object {
        val EMPTY = FriendRequests(emptyList(), 0)
    }
}
