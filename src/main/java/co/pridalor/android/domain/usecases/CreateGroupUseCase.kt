/*
 * Creates a group on the IO dispatcher. An optional location id is first resolved through the
 * location lookup, then the repository call builds the group with default group permissions and no
 * parent. Any exception thrown by the lookup or the repository is caught by runCatching and
 * returned as a failed Result.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.explore.domain.usecases.FindLocationUseCase
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.user.Friend
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import app.explore.model.Location2
import app.explore.model.UpdateLocationRequest

class CreateGroupUseCase(
    private val dispatcherProvider: DispatcherProvider,
    private val groupRepository: GroupRepository,
    private val findLocationUseCase: FindLocationUseCase,
) : SuspendingWorkUseCase<CreateGroupUseCase.CreateGroupParams, Result<Long?>>() {

    /**
     * Only title and membersList are required. isRequestToJoin is passed unchanged as
     * requireApproval, so null reaches the repository as null rather than false.
     */
    data class CreateGroupParams(
        val title: String,
        val membersList: List<Friend>,
        val imageUrl: String? = null,
        val isPublic: Boolean = false,
        val description: String? = null,
        val locationId: String? = null,
        val locationName: String? = null,
        val isRequestToJoin: Boolean? = null,
    )

    override suspend fun doWork(params: CreateGroupParams): Result<Long?> = withContext(dispatcherProvider.io) {
        runCatching {
            // A failed lookup is reduced to null by getOrNull, so it never fails the whole call.
            // For example, an id that cannot be resolved, with locationName "Park", yields
            // UpdateLocationRequest("Park", null, null).
            val location: Location2? = params.locationId?.let {
                findLocationUseCase(it).getOrNull()
            }
            // Fall back to the plain location name when no resolved location is available.
            val request = location?.toUpdateLocationRequest()
                ?: UpdateLocationRequest(params.locationName, null, null)

            // The repository's return value becomes the success value of the Result.
            groupRepository.createGroup(
                params.title,
                params.description,
                parentId = null,
                image = params.imageUrl,
                friends = params.membersList.toTypedArray(),
                permissions = PermissionsSetting.FACTORY.createGroupDefault(),
                isPublic = params.isPublic,
                location = request,
                requireApproval = params.isRequestToJoin,
            )
        }
    }
}
