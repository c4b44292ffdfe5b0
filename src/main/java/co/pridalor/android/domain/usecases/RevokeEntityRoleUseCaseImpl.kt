/*
 * Revokes one role of a user on an entity, then refreshes that entity and re-fetches and stores
 * the user roles, reporting any exception as a failed Result instead of throwing it.
 */
package co.pridalor.android.domain.usecases

import permissions.PermissionRepository
import app.userrole.UserRoleRemoteSource
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType

internal class RevokeEntityRoleUseCaseImpl(
    private val permissionsRepository: PermissionRepository,
    private val updateEntityUseCase: UpdateEntityUseCase,
    private val retrieveAndSaveUserRolesUseCase: RetrieveAndSaveUserRolesUseCase,
) : UserRoleRemoteSource {

    override suspend fun updateUserRole(
        userId: Long,
        entityId: Long,
        role: UserRoleType,
        entityType: UserRoleEntityType,
    ): Result<Unit> = try {
        permissionsRepository.revokeEntityRoles(userId, entityId, listOf(role), entityType)
        // getOrThrow turns a failed refresh into an exception, so the catch below reports it and
        // the role re-fetch is skipped.
        updateEntityUseCase.updateEntity(entityType, entityId).getOrThrow()
        retrieveAndSaveUserRolesUseCase.retrieveAndSave(entityId, entityType, role)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
