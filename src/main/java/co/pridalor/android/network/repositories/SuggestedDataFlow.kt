/*
 * Emits suggestions as a Resource flow, using the cached SuggestionsData when it exists and
 * otherwise making one network request. A cache hit emits a single success and ends. A miss emits
 * loading, then one success or error built from the ApiResult, and fetched data has its plans
 * sorted before it is cached.
 */
package co.pridalor.android.network.repositories

import api.InvitesApi
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import app.util.LogUtils
import com.pridalor.core.model.event.SuggestionsData
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.flow

/** Returns a flow that emits the cached suggestions if present, otherwise loads them from the network. */
internal fun suggestedDataFlow(
    repository: InviteRepository,
    api: InvitesApi
) = flow<Resource<SuggestionsData>> {
    val cache = repository.cacheManager.suggestionsData
    // A cache hit ends the flow after one emission, so the network is never called while data is
    // cached.
    if (cache != null) {
        emit(Resource.success(cache))
        return@flow
    }
    // cache is null on this path, so the loading state carries no data.
    emit(Resource.loading(cache))
    try {
        val response = api.getInviteCreateData()
        val result: Resource<SuggestionsData> = when (val apiResult = ApiResult.fromResponse(response)) {
            is ApiSuccessResponse -> {
                val data = apiResult.body?.data
                if (data != null) {
                    // Sorting before caching means later cache hits also return the plans in
                    // comparator order.
                    data.plans = data.plans.sortedWith(InviteRepository.SuggestionPlanComparator())
                    repository.cacheManager.suggestionsData = data
                }
                // The value is read back from the cache, so a null body yields whatever the cache
                // holds, which was null when the flow started.
                Resource.success(repository.cacheManager.suggestionsData)
            }
            is EmptyApiResponse -> Resource.success(null)
            is ApiErrorResponse -> {
                LogUtils.error("getSuggestedData", apiResult.error.message, apiResult.error)
                Resource.error(apiResult.error)
            }
            else -> Resource.success(null)
        }
        emit(result)
    } catch (t: Throwable) {
        // Exceptions from the request or the result handling become an error emission instead of
        // propagating.
        emit(Resource.error(t, cache))
    }
}
