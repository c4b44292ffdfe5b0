/*
 * Builds a flow that emits loading, calls the complete-profile-items endpoint once, and then emits
 * a single final resource. When the response holds data, its items go to completeProfiles and the
 * result is success with Unit. Missing data or an empty response gives success with null.
 */
package co.pridalor.android.network.repositories

import api.UserApi
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import errors.reportError
import kotlinx.coroutines.flow.flow

suspend fun UserRepository.getCompleteProfileItems(
    userApi: UserApi
) = flow<Resource<Unit>> {

    emit(Resource.loading(null))

    // The result is emitted outside the try, so a failing emit is not answered with an error emit.
    val resource: Resource<Unit> = try {
        when (val result = ApiResult.fromResponse(userApi.completeProfileItems())) {
            is ApiSuccessResponse -> {
                result.data.data?.let {
                    completeProfiles(
                        it.completeProfileItems
                    )
                    Resource.success(Unit)
                } ?: Resource.success(null)
            }
            is EmptyApiResponse -> {
                Resource.success(null)
            }
            is ApiErrorResponse -> {
                reportError(result)
                Resource.error(result.error, null)
            }
        }
    } catch (e: Throwable) {
        // Exceptions, including any thrown by completeProfiles, become an error resource instead
        // of failing the flow.
        Resource.error(e, null)
    }
    emit(resource)
}
