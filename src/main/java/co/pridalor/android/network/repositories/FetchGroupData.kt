/*
 * Looks up one group by delegating its id to userRepository.getGroupById and returning that
 * result.
 */
package co.pridalor.android.network.repositories

internal suspend fun GroupRepository.fetchGroupData(groupId: Long) =
    userRepository.getGroupById(groupId)
