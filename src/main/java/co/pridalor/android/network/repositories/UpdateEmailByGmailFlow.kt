/*
 * Builds a cold Flow that sends the email to userService.syncGoogle and emits loading, then one
 * final Resource built from the call's outcome.
 */
package co.pridalor.android.network.repositories

import api.ApiEmptyResponse
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import com.pridalor.core.model.response.UserUpdatedResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.logFirebase

fun UserRepository.updateEmailByGmailFlow(email: String): Flow<Resource<UserUpdatedResponse>> = flow {
    emit(Resource.loading(null))
    val resource: Resource<UserUpdatedResponse> = try {
        // An empty response succeeds with null data, and a success unwraps body.data.
        when (val response = ApiResult.factory.fromResponse(userService.syncGoogle(email))) {
            is ApiEmptyResponse -> Resource.success(null)
            is ApiSuccessResponse -> Resource.success(response.body.data)
            is ApiErrorResponse -> {
                // The error is logged to Firebase, then turned into an error Resource with no
                // data.
                response.logFirebase()
                Resource.error(response.error, null)
            }
        }
    } catch (e: Throwable) {
        // Any throwable still ends the flow with an error Resource.
        Resource.error(e, null)
    }
    emit(resource)
}
