/*
 * Sends a list of permission pairs to the group repository, then fetches the group roles for the
 * same id, and wraps the outcome in a Result. An exception from either call is logged under this
 * class's simple name and returned as a failure.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.GroupRepository
import tracking.TrackerLogger
import app.chat.getSimpleClassName
import app.social.UpdatePermissionPair
import permissions.PermissionRepository
import app.userrole.UserRoleBatchSource

class UpdateGroupPermissionsUseCaseImpl(
    private val groupRepository: GroupRepository,
    private val permissionsRepository: PermissionRepository,
    private val developerTracker: TrackerLogger
) : UserRoleBatchSource {

    override suspend fun updateUserRoles(
        userId: Long,
        roles: List<UpdatePermissionPair>
    ): Result<Unit> =
        try {
            groupRepository.updatePermissions(
                groupId = userId,
                disabledPermissions = roles
            )
            // Runs only after the update returns without throwing, so a failed update skips this
            // fetch.
            permissionsRepository.fetchGroupRoles(userId)
            Result.success(Unit)
        } catch (e: Exception) {
            developerTracker.logThrowable(this.getSimpleClassName(), e)
            Result.failure(e)
        }
}
