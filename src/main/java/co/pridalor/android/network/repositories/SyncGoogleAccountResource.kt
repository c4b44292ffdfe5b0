/*
 * Builds a cold flow that posts the user ID, display name and image URL to the sync endpoint,
 * emitting loading and then a single result; a returned sync record is stored locally under the
 * email, which is never sent to the server.
 */
package co.pridalor.android.network.repositories

import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import errors.handleApiError
import kotlinx.coroutines.flow.flow

fun syncGoogleAccountResource(
    repository: UserRepository,
    userId: String,
    displayName: String,
    imageUrl: String,
    email: String
) = flow {
    emit(Resource.loading(null))

    emit(
        try {
            val result = ApiResult.factory.fromResponse(
                repository.getUserApi().postSyncGoogleAccount(
                    userId, displayName, imageUrl
                )
            )

            when (result) {
                is ApiSuccessResponse -> {
                    val newSync = result.body.data

                    // A success body without data, like an empty response, yields success with
                    // null and saves nothing, unlike the Unit result returned after a record is
                    // saved.
                    if (newSync == null) {
                        Resource.success(null)
                    } else {
                        repository.getFriendDao().saveGoogleSync(email, newSync)

                        Resource.success(Unit)
                    }

                }
                is ApiErrorResponse -> {
                    handleApiError(result)
                    Resource.error(result.error, null)
                }
                is EmptyApiResponse -> Resource.success(null)
            }

        } catch (e: Throwable) {
            Resource.error(e, null)
        }
    )
}
