/*
 * Updates a group's fields in one repository call, first turning an optional location id into a
 * full location when that lookup succeeds. Any exception from the mapping or the repository call
 * comes back as a failed Result instead of being thrown.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.explore.domain.usecases.FindLocationUseCase
import co.pridalor.android.network.repositories.GroupRepository
import groupusecases.UpdateGroupUseCase
import app.explore.model.UpdateLocationRequest

class UpdateGroupUseCaseImpl(
    private val groupRepository: GroupRepository,
    private val findLocationUseCase: FindLocationUseCase
) : UpdateGroupUseCase {

    override suspend fun updateGroup(
        groupId: Long,
        name: String?,
        description: String?,
        imageUrl: String?,
        locationId: String?,
        locationName: String?,
        isRequestToJoin: Boolean?,
        isPublic: Boolean?
    ): Result<Unit> =
        try {
            // getOrNull turns a failed lookup into null rather than an exception, so the name-only
            // request below is used; for example, an id that does not resolve, with locationName
            // set, still sends that name.
            val location =
                if (locationId == null) null
                else findLocationUseCase(locationId).getOrNull()

            // Without a resolved location only the plain location name is sent
            val updateRequest =
                location?.toUpdateLocationRequest()
                    ?: UpdateLocationRequest(locationName, null, null)

            // A null name, description or image is sent as an empty string.
            groupRepository.createGroupItem(
                groupId = groupId,
                groupName = name ?: "",
                imageUrl = imageUrl ?: "",
                description = description ?: "",
                locationRequest = updateRequest,
                onlyLocationUpdate1 = isRequestToJoin,
                onlyLocationUpdate2 = isPublic
            )

            // Reached only after the repository call returns without throwing; isRequestToJoin and
            // isPublic were passed through as given, so a null there stays null, unlike the string
            // fields.
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
}
