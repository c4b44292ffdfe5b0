package co.pridalor.android.domain.usecases

import co.pridalor.android.explore.domain.usecases.FindLocationUseCase
import co.pridalor.android.network.repositories.GroupRepository
import groupusecases.PreferencesStore
import app.explore.model.UpdateLocationRequest

class UpdateGroupUseCaseImpl(
    private val groupRepository: GroupRepository,
    private val findLocationUseCase: FindLocationUseCase
) : PreferencesStore {

    override suspend fun updateGroup(
        groupId: Long,
        name: String?,
        detail: String?,
        imageUrl: String?,
        locationQuery: String?,
        locationName: String?,
        isPublic: Boolean?,
        isDm: Boolean?
    ): Result<Unit> =
        try {
            // A failed lookup becomes null instead of failing the update. locationName is used
            // only when no location resolves.
            val location =
                if (locationQuery == null) null
                else findLocationUseCase(locationQuery).getOrNull()

            // Without a resolved location only the plain location name is sent
            val updateRequest =
                location?.toUpdateLocationRequest()
                    ?: UpdateLocationRequest(
                        locationName = locationName
                    )

            // A null name is sent as an empty string, while the other nullable fields pass through
            // unchanged.
            groupRepository.createGroupItem(
                id = groupId,
                name = name ?: "",
                imageUrl = imageUrl,
                detail = detail,
                updateRequest = updateRequest,
                isPublic = isPublic,
                isDm = isDm
            )

            Result.success(Unit)
        } catch (exception: Exception) {
            Result.failure(exception)
        }
}
