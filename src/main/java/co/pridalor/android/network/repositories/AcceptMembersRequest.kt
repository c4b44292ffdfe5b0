/*
 * Hands the group id and request map unchanged to userRepository.respondToMemberRequests and
 * returns its result.
 */
package co.pridalor.android.network.repositories

internal suspend fun GroupRepository.acceptMembersRequest(
    groupId: Long,
    members: Map<String, List<Long>>
) = userRepository.respondToMemberRequests(groupId, members)
