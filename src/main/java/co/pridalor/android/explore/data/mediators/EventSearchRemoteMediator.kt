/*
 * Feeds a Paging source of events for one search query from the network into local storage. Paging
 * calls initialize once, then load for each load type. Load turns the type into a page marker and
 * calls the API's events section. It keeps the returned marker for the next append and saves the
 * items through the data source, clearing the old results on refresh. Failures become
 * MediatorResult.Error, while cancellation is rethrown.
 */
package co.pridalor.android.explore.data.mediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import co.pridalor.android.explore.data.datasources.ExploreDataSource
import remote.SearchApi
import co.pridalor.android.explore.domain.entities.SearchSection
import com.pridalor.core.model.event.Event
import com.pridalor.core.network.Api
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
internal class EventSearchRemoteMediator(
    private val query: String,
    private val launchInitialRefresh: Boolean,
    private val searchApi: SearchApi,
    private val exploreDataSource: ExploreDataSource,
    private val dispatcher: CoroutineDispatcher
) : RemoteMediator<Int, Event>() {

    /**
     * This is set only after a successful response, so an append before any load finds null and
     * ends paging.
     */
    private var nextPageMarker: String? = null

    private fun buildPageMarker(
        loadType: LoadType,
        state: PagingState<Int, Event>
    ) = when (loadType) {
        // Refresh always restarts at page 1 with the configured page size; for example, a pageSize
        // of 20 gives "limit:20,page:1".
        LoadType.REFRESH -> "limit:${state.config.pageSize},page:1"
        // Null makes load report the end at once, so nothing is ever prepended.
        LoadType.PREPEND -> null
        LoadType.APPEND -> nextPageMarker
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Event>
    ): MediatorResult {
        return try {
            withContext(dispatcher) {
                val pageMarker = buildPageMarker(loadType, state)
                    ?: return@withContext MediatorResult.Success(endOfPaginationReached = true)

                // Request our next events from the API
                val response = Api.callWithCustomResponse {
                    searchApi.search(
                        query = query,
                        section = "events",
                        loadKey = pageMarker
                    )
                }

                this@EventSearchRemoteMediator.nextPageMarker = response.nextPageMarker

                // Save the result locally
                val result = exploreDataSource.saveSearchResults(
                    query = query,
                    searchSection = SearchSection.EVENTS,
                    searchItems = response,
                    clearCurrent = loadType == LoadType.REFRESH
                )
                // A short page marks the end: with a pageSize of 20, saving 12 items reports
                // endOfPaginationReached as true.
                MediatorResult.Success(result.size < state.config.pageSize)
            }
        } catch (e: IOException) {
            MediatorResult.Error(e)
        } catch (e: HttpException) {
            MediatorResult.Error(e)
        } catch (t: CancellationException) {
            // This is rethrown so that coroutine cancellation reaches the caller instead of being
            // reported to Paging as a load error.
            throw t
        } catch (t: Throwable) {
            MediatorResult.Error(t)
        }
    }

    override suspend fun initialize(): InitializeAction {
        return if (launchInitialRefresh) {
            InitializeAction.LAUNCH_INITIAL_REFRESH
        } else {
            InitializeAction.SKIP_INITIAL_REFRESH
        }
    }
}
