package co.pridalor.android.network.repositories

import api.InvitesApi
import app.errors.ApiErrorHandler
import app.repository.ApiEmptyResponse
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import com.pridalor.core.model.event.SuggestionsData
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.flow

/** Returns a flow that emits the cached suggestions if present, otherwise loads them from the network. */
internal fun suggestedDataFlow(
    repository: InviteRepository,
    api: InvitesApi
) = flow<Resource<SuggestionsData>> {
    val cache = repository.cacheManager.getSuggestions()
    if (cache != null) {
        emit(Resource.success(cache))
        // A cache hit ends the flow without a network request, so cached suggestions are never
        // refreshed here.
        return@flow
    }
    emit(Resource.loading(cache))
    try {
        val response = api.getInviteCreateData()
        val result = when (val apiResult = ApiResult.factory.create(response)) {
            is ApiSuccessResponse -> {
                val data = apiResult.body?.data
                if (data != null) {
                    // Plans are sorted before saving so the cache only holds the sorted order.
                    data.plans = data.plans.sortedWith(InviteRepository.SuggestionPlanComparator())
                    repository.cacheManager.saveSuggestions(data)
                }
                // Returns what the cache holds, so a null body still yields success with the
                // cached value.
                Resource.success(repository.cacheManager.getSuggestions())
            }
            is ApiEmptyResponse -> Resource.success(null)
            is ApiErrorResponse -> {
                ApiErrorHandler.handle(apiResult)
                Resource.error(apiResult.error)
            }
        }
        emit(result)
    } catch (t: Throwable) {
        // cache is always null at this point.
        emit(Resource.error(t, cache))
    }
}
