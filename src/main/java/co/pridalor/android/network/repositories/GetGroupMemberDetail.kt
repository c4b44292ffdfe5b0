/*
 * Assembles a GroupMemberDetail for one member of one group from the ids, the common group ids and
 * the mutual friends state.
 */
package co.pridalor.android.network.repositories

import co.pridalor.android.models.GroupMemberDetail
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.relationships.IRLGroupUser
import friends.state.MutualFriendsState

suspend fun GroupRepository.buildDetail(
    userId: Long,
    groupId: Long,
    user: IRLUser,
    groupUser: IRLGroupUser,
    paidAndCommonGroups: List<Long>,
    mutualFriendsState: MutualFriendsState,
): GroupMemberDetail {
    return GroupMemberDetail(
        userId = userId,
        groupId = groupId,
    ).apply {
        // The user is fetched by userId through userRepository.
        this.user = userRepository.getFriend(userId)
        this.paidAndCommonGroups = paidAndCommonGroups
        // Copies the mutual friends list from the state as it stands at call time.
        this.mutualFriends = mutualFriendsState.mutualFriends
    }
}
