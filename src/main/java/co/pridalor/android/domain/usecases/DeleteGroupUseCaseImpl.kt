/*
 * Deletes a group by id and reports the outcome as a Result instead of throwing.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import groupusecases.DeleteGroupUseCase

class DeleteGroupUseCaseImpl(
    private val groupRepository: GroupRepository
) : DeleteGroupUseCase {
    override suspend fun deleteGroup(groupId: Long): Result<Unit> {
        return try {
            groupRepository.deleteGroup(groupId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
