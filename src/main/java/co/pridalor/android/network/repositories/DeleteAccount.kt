/*
 * Deletes the account as a flow that emits loading, then exactly one success or error resource.
 * Empty and successful responses both count as success and carry no data.
 */
package co.pridalor.android.network.repositories

import api.UserApi
import apiresponse.ApiEmptyResponse
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.WeLog

fun deleteAccountFlow(userApi: UserApi): Flow<Resource<Void?>> = flow {

    emit(Resource.loading(null))

    val resource = try {
        when (val result = ApiResult.factory.fromResponse(userApi.deleteAccount())) {
            is ApiErrorResponse -> {
                WeLog.e(result)
                Resource.error(result.error, null)
            }
            is ApiEmptyResponse -> Resource.success(null)
            is ApiSuccessResponse -> Resource.success(null)
        }
    } catch (t: Throwable) {
        // Exceptions from the request or from converting its response become an error resource
        // instead of ending the flow with an exception.
        Resource.error(t, null)
    }
    emit(resource)

}
