/*
 * Wraps a phone-number update in a cold flow that first emits a loading Resource, then calls the
 * user API once and emits a single final Resource mapped from the response.
 */
package co.pridalor.android.network.repositories

import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import com.pridalor.core.model.response.UserUpdatedResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.flow
import logging.logApiError

internal fun updatePhoneFlow(repository: UserRepository, token: String, phone: String) = flow {
  emit(Resource.loading(null))
  val result: Resource<UserUpdatedResponse> = try {
    val response = repository.userApi.updatePhone(token, phone)
    // An empty response still counts as success, with null data; only a body with content yields
    // its data.
    when (val apiResponse = ApiResult.fromResponse(response)) {
      is ApiErrorResponse -> {
        logApiError(apiResponse)
        Resource.error(apiResponse.error, null)
      }
      is EmptyApiResponse -> Resource.success(null)
      is ApiSuccessResponse -> {
        Resource.success(apiResponse.body.data)
      }
    }
  } catch (t: Throwable) {
    // A thrown error becomes an error Resource instead of failing the flow.
    Resource.error(t, null)
  }
  emit(result)
}
