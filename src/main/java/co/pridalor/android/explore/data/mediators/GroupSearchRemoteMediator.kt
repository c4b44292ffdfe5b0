/*
 * Keeps a local store of group search results for one query filled from the search API, so a
 * Paging source can read them page by page. A refresh asks for the first page, sized by the paging
 * config, and marks the save as a refresh. Each append reuses the marker that the previous
 * response returned, which is held in mutable state, so loads must run one after another. A
 * prepend always ends pagination at once.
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

import com.pridalor.core.model.group.Group
import com.pridalor.core.network.Api

import java.io.IOException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import co.pridalor.android.explore.data.datasources.ExploreDataSource
import remote.SearchApi

import retrofit2.HttpException

/**
 * [RemoteMediator] that fetches search results for the "groups" section and
 * delegates persistence to [ExploreDataSource.saveSearchResults].
 *
 * The marker for the next page is kept in [nextPageMarker] and used for APPEND loads.
 */
@OptIn(ExperimentalPagingApi::class)
internal class GroupSearchRemoteMediator(
    private val query: String,
    private val launchInitialRefresh: Boolean,
    private val searchApi: SearchApi,
    private val exploreDataSource: ExploreDataSource,
    private val dispatcher: CoroutineDispatcher,
) : RemoteMediator<Int, Group>() {

    /**
     * Starts null, so an append before any response, or after a response with no marker, gets a
     * null key and ends pagination without a request.
     */
    private var nextPageMarker: String? = null

    private fun buildPageKey(loadType: LoadType, state: PagingState<Int, Group>): String? =
        when (loadType) {
            // Example: a pageSize of 20 gives "limit:20,page:1".
            LoadType.REFRESH -> "limit:${state.config.pageSize},page:1"
            LoadType.PREPEND -> null // End pagination
            LoadType.APPEND -> nextPageMarker
        }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Group>): MediatorResult =
        try {
            withContext(dispatcher) {
                // A null key returns Success with pagination ended straight from withContext,
                // skipping the network call and the save.
                val pageKey = buildPageKey(loadType, state) ?: return@withContext MediatorResult.Success(endOfPaginationReached = true)
                val pageSize = state.config.pageSize

                val response = Api.callWithCustomResponse {
                    searchApi.search(query, "groups", pageKey)
                }

                val json: SearchResponseJson = response
                // Overwritten after every response, refreshes included, so the next append
                // continues from the latest page fetched.
                nextPageMarker = json.nextPageMarker

                val isRefresh = loadType == LoadType.REFRESH
                // The returned list from the data source, not the raw response, decides whether
                // more pages may follow.
                val result = exploreDataSource.saveSearchResults(
                    query,
                    SearchSection.GROUPS,
                    json,
                    isRefresh,
                )

                // Example: with pageSize 20, a save returning 12 items ends pagination; 20 items
                // allows another append.
                MediatorResult.Success(endOfPaginationReached = result.size < pageSize)
            }
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation still reaches the coroutine and is not reported to
            // Paging as a load error.
            throw e
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }

    /**
     * The flag from the caller decides whether Paging refreshes when the flow is first collected
     * or uses the stored results first.
     */
    override suspend fun initialize(): InitializeAction =
        if (launchInitialRefresh) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH
}
