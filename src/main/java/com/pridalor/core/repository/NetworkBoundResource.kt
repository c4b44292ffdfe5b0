package com.pridalor.core.repository

import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import com.pridalor.core.model.response.RawResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.Response

/**
 * A resource read from the local store and refreshed from the network, as the repositories call
 * it: loading (with what is stored), then the stored data again once the fetched result is saved,
 * or an error (with what is stored). Without a query, success carries the fetched data itself. A
 * fetch may give the data or the raw Retrofit response; the server's error envelope becomes the
 * app's error type, as Api.call gives it.
 */
fun <ResultType, RequestType> networkBoundResource(
    query: (suspend () -> Flow<ResultType>)? = null,
    fetch: suspend () -> RequestType,
    saveFetchResult: suspend (RequestType) -> Unit = {},
): Flow<Resource<ResultType>> = flow {
    val stored = query?.invoke()?.firstOrNull()
    emit(Resource.loading(stored))
    val fetched = try {
        fetch().also { response -> unwrap(response) }
    } catch (e: Throwable) {
        emit(Resource.error(e, stored))
        return@flow
    }
    saveFetchResult(fetched)
    var queried = false
    if (query != null) {
        emitAll(query().map { queried = true; Resource.success(it) })
    }
    // a query that gives nothing (UserRepository.verify's empty flow) leaves the result to the fetch
    if (!queried) {
        @Suppress("UNCHECKED_CAST")
        emit(Resource.success(unwrap(fetched) as ResultType?))
    }
}

/** The form that takes the fetched data alone. */
fun <T> networkBoundResource(fetchFromRemote: suspend () -> T?): Flow<Resource<T>> =
    networkBoundResource(fetch = fetchFromRemote)

private fun unwrap(response: Any?): Any? = when (response) {
    is Response<*> -> when (val result = ApiResult.fromResponse(response)) {
        is ApiErrorResponse -> throw result.error
        is ApiSuccessResponse -> result.body.let { if (it is RawResponse<*>) it.data else it }
        else -> null
    }
    else -> response
}
