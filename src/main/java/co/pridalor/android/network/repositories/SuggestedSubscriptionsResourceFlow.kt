/*
 * Builds a flow that first emits a loading state holding the locally stored groups, then one final
 * state from the suggested subscriptions request. A successful response is written to the user
 * repository's cache store and read back from it before it is emitted.
 */
package co.pridalor.android.network.repositories

import api.UserProfileApi
import app.repository.ApiErrorResponse
import app.repository.ApiSuccessResponse
import app.repository.EmptyApiResponse
import com.pridalor.core.model.subscriptions.SubscriptionGroup
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.Resource
import errors.handleApiError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import subscription.repository.SubscriptionRepository

/** Emits the stored groups while loading, then refreshes them from the network. */
fun suggestedSubscriptionsResourceFlow(
    subscriptionRepository: SubscriptionRepository,
    userProfileApi: UserProfileApi,
    repository: UserRepository
): Flow<Resource<List<SubscriptionGroup>>> {
    return flow {
        // Read once at the start, so the same stored list serves both the loading state and the
        // exception state.
        val local = subscriptionRepository.getSubscriptionGroups()
        emit(Resource.loading(local))
        try {
            val response = userProfileApi.getSuggestedSubscriptions()
            // The factory sorts the raw response into success, empty or error.
            val result = ApiResult.factory
                .create(response)
            when (result) {
                is ApiSuccessResponse -> {
                    val dataJson = result.body.data
                    repository.getCacheStore().fetchSubscriptionGroups(dataJson)
                    // Emits what the cache store holds after the write, not the parsed response
                    // itself.
                    val livePays = repository.getCacheStore().getSubscriptionGroups()
                    emit(Resource.success(livePays))
                }
                is EmptyApiResponse -> {
                    // An empty response yields success with null data, not the stored list.
                    emit(Resource.success(null))
                }
                is ApiErrorResponse -> {
                    handleApiError(result)
                    emit(Resource.apiError(result.error2))
                }
            }
        } catch (e: Throwable) {
            // Any throwable from the request, parsing or cache steps ends up here and reports the
            // error together with the stored list.
            emit(Resource.error(e, local))
        }
    }
}
