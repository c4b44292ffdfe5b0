/*
 * Builds a cold flow that, when collected, calls the logout endpoint and emits a loading resource
 * followed by exactly one result; errors from the call or its handling, thrown or returned, become
 * an error resource instead of escaping the flow.
 */
package co.pridalor.android.network.repositories

import api.UserApi
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import errors.handleApiError
import kotlinx.coroutines.flow.flow

fun logoutResource(
    userApi: UserApi,
    repository: UserRepository
) = flow {
    emit(Resource.loading(null))

    emit(
        try {
            when (val result = ApiResult.factory.fromResponse(userApi.logout())) {
                is ApiSuccessResponse -> {
                    with(repository) {
                        // Runs only for a non-empty success, so an empty response reports success
                        // with null and skips this group data cleanup.
                        groupDataSource.onLogout(repository.context, apiKey)
                    }

                    Resource.success(Unit)
                }
                is ApiErrorResponse -> {
                    handleApiError(result)
                    Resource.error(result.error, null)
                }
                EmptyApiResponse -> Resource.success(null)
            }

        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    )

}
