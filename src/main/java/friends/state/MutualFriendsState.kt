/*
 * Holds the mutual friends list with its total and the follower total, compared field by field
 * with hasSameItems for the list; EMPTY supplies the value with no friends and zero counts.
 */
package friends.state

import app.collections.hasSameItems
import com.pridalor.core.model.user.Friend

class MutualFriendsState(
        val mutualFriends: List<Friend>,
        val mutualFriendsTotal: Int,
        val followersTotal: Int
) {
    /**
     * Based on the list, not on mutualFriendsTotal, so a nonzero total with an empty list still
     * reads false.
     */
    val hasMutualFriends: Boolean
        get() = mutualFriends.isNotEmpty()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MutualFriendsState

        if (!mutualFriends.hasSameItems(other.mutualFriends)) return false
        if (mutualFriendsTotal != other.mutualFriendsTotal) return false
        return followersTotal == other.followersTotal
    }

    override fun hashCode(): Int = (mutualFriends.hashCode() * 31 + mutualFriendsTotal) * 31 + followersTotal

    override fun toString(): String =
            "MutualFriendsState(mutualFriends=$mutualFriends, mutualFriendsTotal=$mutualFriendsTotal, followersTotal=$followersTotal)"

    companion object {
        val EMPTY = MutualFriendsState(emptyList(), 0, 0)
    }
}
