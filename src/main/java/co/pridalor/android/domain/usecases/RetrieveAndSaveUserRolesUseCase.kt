/*
 * Asks the user role repository to update one role for an entity and reports the outcome as a
 * Result instead of throwing.
 */
package co.pridalor.android.domain.usecases

import app.chat.getSimpleClassName
import app.util.LogUtils
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import userrole.UserRoleRepository
import java.util.concurrent.CancellationException

class RetrieveAndSaveUserRolesUseCase constructor(private val userRoleRepository: UserRoleRepository) {

    suspend fun retrieveAndSave(
        entityId: Long,
        entityType: UserRoleEntityType,
        roleType: UserRoleType
    ): Result<Unit> = try {
        // Any exception from updateRole, including cancellation, is caught below and returned as a
        // failure.
        userRoleRepository.updateRole(entityType, entityId, roleType)
        Result.success(Unit)
    } catch (e: Exception) {
        // Cancellation still becomes a failure but is left out of the error log.
        if (e !is CancellationException) {
            LogUtils.error(getSimpleClassName(), "Retrieve user roles error", e)
        }
        Result.failure(e)
    }
}
