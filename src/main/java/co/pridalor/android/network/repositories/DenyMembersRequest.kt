/*
 * Hands the group id and request map to userRepository.respondToMemberRequests, the same call
 * acceptMembersRequest makes.
 */
package co.pridalor.android.network.repositories

internal suspend fun GroupRepository.denyMembersRequest(
    groupId: Long,
    members: Map<String, List<Long>>
) = userRepository.respondToMemberRequests(groupId, members)
