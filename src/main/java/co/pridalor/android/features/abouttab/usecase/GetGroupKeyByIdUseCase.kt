package co.pridalor.android.features.abouttab.usecase

import co.pridalor.android.network.repositories.GroupRepository

/**
 * The key of the stored group with this id; null when the group is not stored.
 */
class GetGroupKeyByIdUseCase(
    private val groupRepository: GroupRepository,
) {
    suspend fun getGroupKey(groupId: Long): String? = groupRepository.findGroup(groupId)?.irlGroup?.key
}
