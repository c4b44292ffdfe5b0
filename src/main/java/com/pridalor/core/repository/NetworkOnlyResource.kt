/*
 * Wraps one network call as LiveData. Subclasses supply createCall, and asLiveData emits a loading
 * Resource, then a success or error Resource built from the call's result.
 */
package com.pridalor.core.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response as HttpResponse

/**
 * A call with no cache behind it: loading, then the data of the server's envelope, or the error.
 */
abstract class NetworkOnlyResource<T> {
    protected abstract suspend fun createCall(): HttpResponse<*>?

    @Suppress("UNCHECKED_CAST")
    fun asLiveData(): LiveData<Resource<T>> = liveData {
        emit(Resource.loading(null))
        try {
            // A success body that is not a RawResponse gives success with null data; anything
            // thrown by createCall or the conversion is emitted as an error instead.
            when (val result = ApiResult.fromResponse(createCall())) {
                is ApiSuccessResponse -> emit(Resource.success((result.body as? RawResponse<*>)?.data as T?))
                is ApiErrorResponse -> emit(Resource.error(result.error))
                else -> emit(Resource.success(null))
            }
        } catch (throwable: Throwable) {
            emit(Resource.error(throwable))
        }
    }
}
