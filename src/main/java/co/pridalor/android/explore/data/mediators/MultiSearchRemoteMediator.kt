/*
 * Fills the local store with the "top" section of search results for one query, for a Paging
 * source that reads them. Only a refresh builds a page key, so only a refresh calls the search
 * API, and it always asks for the first page at the configured size. The response goes to the data
 * source as a refresh save. Every load, fetched or not, reports that pagination has ended, so this
 * mediator keeps no state between loads.
 */
package co.pridalor.android.explore.data.mediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.RemoteMediator.InitializeAction
import androidx.paging.RemoteMediator.MediatorResult

import co.pridalor.android.explore.data.entities.json.SearchResponseJson
import co.pridalor.android.explore.domain.entities.SearchSection

import com.pridalor.core.model.explore.SearchResultEntity
import com.pridalor.core.network.Api

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import co.pridalor.android.explore.data.datasources.ExploreDataSource
import remote.SearchApi

import retrofit2.HttpException

/**
 * [RemoteMediator] that fetches search results for the "top" section and delegates persistence to
 * [ExploreDataSource.saveSearchResults].
 *
 * Only REFRESH loads fetch data; every load ends pagination.
 */
@OptIn(ExperimentalPagingApi::class)
internal class MultiSearchRemoteMediator(
    private val query: String,
    private val launchInitialRefresh: Boolean,
    private val searchApi: SearchApi,
    private val exploreDataSource: ExploreDataSource,
    private val dispatcher: CoroutineDispatcher,
) : RemoteMediator<Int, SearchResultEntity>() {

    private fun buildPageKey(loadType: LoadType, state: PagingState<Int, SearchResultEntity>): String? =
        when (loadType) {
            // Example: a pageSize of 10 gives "limit:10,page:1".
            LoadType.REFRESH -> "limit:${state.config.pageSize},page:1"
            LoadType.PREPEND -> null // End pagination
            // An append gets no key, so the list never grows past the first page.
            LoadType.APPEND -> null // End pagination
        }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, SearchResultEntity>): MediatorResult =
        try {
            withContext(dispatcher) {
                // For prepend and append the null key returns success with pagination ended before
                // any request is made.
                val pageKey = buildPageKey(loadType, state) ?: return@withContext MediatorResult.Success(endOfPaginationReached = true)
                val pageSize = state.config.pageSize

                val response = Api.callWithCustomResponse {
                    searchApi.search(query, "top", pageKey)
                }

                val json: SearchResponseJson = response
                // Always true here, because only a refresh gets past the null-key check above.
                val isRefresh = loadType == LoadType.REFRESH
                exploreDataSource.saveSearchResults(
                    query,
                    SearchSection.TOP,
                    json,
                    isRefresh,
                )

                // Pagination always ends after a load.
                MediatorResult.Success(endOfPaginationReached = true)
            }
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still stops the coroutine instead of becoming an Error
            // result.
            throw e
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }

    /**
     * The caller's flag decides whether Paging runs the first refresh at once or shows the stored
     * results first.
     */
    override suspend fun initialize(): InitializeAction =
        if (launchInitialRefresh) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH
}
