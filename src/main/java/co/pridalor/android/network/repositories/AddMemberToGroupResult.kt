/*
 * Hands the group id and member map unchanged to userRepository.addMembers and returns its result.
 */
package co.pridalor.android.network.repositories

internal suspend fun GroupRepository.addMemberToGroupResult(
    groupId: Long,
    members: Map<String, List<Map<String, Any>>>
) = userRepository.addMembers(groupId, members)
