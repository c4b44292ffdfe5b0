package com.pridalor.core.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import retrofit2.Response as HttpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A generic class that can provide a resource backed by both the database and the network.
 */
abstract class NetworkBoundResourceV2<ResultType, RequestType> {
    private suspend fun initDataFromCache(): ResultType? {
        return withContext(Dispatchers.IO) {
            // The synchronous loadFromDb wins; loadFromDbSuspend is only consulted when it returns
            // null.
            loadFromDb() ?: loadFromDbSuspend()
        }
    }

    protected abstract suspend fun fetchFromNetwork(): HttpResponse<RequestType>?

    protected open fun processResponse(response: ApiSuccessResponse<RequestType>) = null as ResultType?

    protected open suspend fun processResponseSuspend(response: ApiSuccessResponse<RequestType>): ResultType? = null

    protected open suspend fun saveCallResult(item: RequestType?) {
    }

    /**
     * By default the network is always fetched, even when cached data exists.
     */
    protected open fun shouldFetch(data: ResultType?) = true

    protected open fun loadFromDb() = null as ResultType?

    protected open suspend fun loadFromDbSuspend(): ResultType? = null

    protected open suspend fun onFetchFailed() {}

    fun load(): LiveData<Resource<ResultType>> {
        return liveData {
            // Emit loading state immediately
            emit(Resource.loading(null))
            
            try {
                // First try to load from DB (on the IO dispatcher)
                val dbResult = initDataFromCache()
                
                // Emit DB data if we shouldn't fetch from network
                if (!shouldFetch(dbResult)) {
                    emit(Resource.success(dbResult))
                    return@liveData
                }
                
                // Show cached data while fetching new data
                if (dbResult != null) {
                    // A null cache is not re-emitted, since loading(null) was already sent.
                    emit(Resource.loading(dbResult))
                }
                
                // Fetch from network and update DB
                try {
                    val apiResponse = fetchFromNetwork()
                    when (val apiResult = ApiResult.fromResponse(apiResponse)) {
                        is ApiSuccessResponse -> {
                            // Save the network result in DB using dispatchers
                            var newDbResult: ResultType? = null
                            // Saving runs before processResponseSuspend so that it can read back
                            // what was just stored.
                            withContext(Dispatchers.IO) {
                                saveCallResult(apiResult.body)
                                newDbResult = processResponseSuspend(apiResult)
                            }
                            
                            // Prefer processResponse's result, else the one from processResponseSuspend
                            emit(Resource.success(processResponse(apiResult) ?: newDbResult))
                        }
                        is EmptyApiResponse -> {
                            withContext(Dispatchers.IO) {
                                saveCallResult(null)
                            }
                            emit(Resource.success(null))
                        }
                        is ApiErrorResponse -> {
                            when (apiResult.error) {
                                is UnauthorizedException, is CircuitBreakingException -> {
                                    // Unauthorized and circuit-breaking errors go to the shared
                                    // ErrorLiveData instead of this stream, so observers here
                                    // never get an error state and keep the last loading value.
                                    ErrorLiveData.instance.postError(apiResult.error)
                                }
                                else -> {
                                    emit(Resource.error(apiResult.error))
                                }
                            }
                            withContext(Dispatchers.IO) {
                                onFetchFailed()
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Thrown network failures also run onFetchFailed before the error, just
                    // as an ApiErrorResponse does.
                    withContext(Dispatchers.IO) {
                        onFetchFailed()
                    }
                    emit(Resource.error(throwable))
                }
            } catch (throwable: Throwable) {
                // Reached for failures in the cache read or shouldFetch; onFetchFailed is
                // not called on this path.
                emit(Resource.error(throwable))
            }
        }
    }
}
