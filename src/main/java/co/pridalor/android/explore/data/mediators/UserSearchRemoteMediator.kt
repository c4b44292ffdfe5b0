package co.pridalor.android.explore.data.mediators

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import co.pridalor.android.explore.data.entities.json.SearchResponseJson
import co.pridalor.android.explore.domain.entities.SearchSection
import com.pridalor.core.model.user.User
import com.pridalor.core.network.Api
import co.pridalor.android.explore.data.datasources.ExploreDataSource
import remote.SearchApi
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Keeps the page marker in memory, so APPEND loads only make requests after a REFRESH on this same
 * instance has stored one.
 */
@OptIn(ExperimentalPagingApi::class)
internal class UserSearchRemoteMediator(
    private val query: String,
    private val initialRefresh: Boolean,
    private val searchApi: SearchApi,
    private val exploreDataSource: ExploreDataSource,
    private val dispatcher: CoroutineDispatcher
) : RemoteMediator<Int, User>() {

    // The API for searching remotely is paged, with each page providing a marker key that can be
    // supplied in the request for that page. Use a local field to hold the token received.
    private var nextPageMarker: String? = null

    /**
     * Launches an initial refresh only when [initialRefresh] is set; otherwise the initial
     * refresh is skipped.
     */
    override suspend fun initialize(): InitializeAction =
        if (initialRefresh) InitializeAction.LAUNCH_INITIAL_REFRESH
        else InitializeAction.SKIP_INITIAL_REFRESH

    /**
     * Called by the paging library when new data is needed, with a [loadType] property indicating
     * the direction to load based on the view of data the library holds in its current [state].
     *
     * Fetches the next page of matching users and stores it through the explore data source.
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, User>
    ): MediatorResult {

        // Every failure, whether from the search or from saving, is returned as
        // MediatorResult.Error rather than propagating to the paging library.
        return try {
            withContext(dispatcher) {
                // A null key ends paging without a request: always for PREPEND, and for APPEND
                // when no marker is held. REFRESH builds "limit:20,page:1" for a page size of 20.
                val nextKey = buildLoadKey(loadType, state) ?: return@withContext MediatorResult.Success(
                    endOfPaginationReached = true
                )

                val response: SearchResponseJson = Api.callWithCustomResponse {
                    searchApi.search(query = query, section = "users", loadKey = nextKey)
                }

                // The next APPEND sends this response's marker; a null marker makes that APPEND
                // end paging without a request.
                nextPageMarker = response.nextPageMarker

                val cached = exploreDataSource.saveSearchResults(
                    query,
                    SearchSection.PEOPLE,
                    searchItems = response,
                    clearCurrent = loadType == LoadType.REFRESH
                )
                // A short page means no more results: with page size 20, saving 12 users ends
                // pagination.
                MediatorResult.Success(endOfPaginationReached = cached.size < state.config.pageSize)
            }
        } catch (ioException: IOException) {
            MediatorResult.Error(ioException)
        } catch (httpException: HttpException) {
            MediatorResult.Error(httpException)
        } catch (other: CancellationException) {
            throw other
        } catch (other: Throwable) {
            MediatorResult.Error(other)
        }
    }

    /**
     * Used internally to decide the appropriate load key based on the loading direction and
     * the marker returned by the previous page (if any).
     *
     * @param loadType - indicates the direction of the load being executed.
     * @param state - contains the current pages loaded and the paging configuration.
     * @returns a load key to be sent with the search request.
     *
     * A null return value indicates the arguments supplied should trigger short-circuited success.
     */
    private fun buildLoadKey(
        loadType: LoadType,
        state: PagingState<Int, User>
    ): String? = when (loadType) {
        // start at the first page and use the marker field to get subsequent pages
        LoadType.REFRESH -> "limit:${state.config.pageSize},page:1"

        // always return success, signaling that we're not supporting paging in this direction
        LoadType.PREPEND -> null

        LoadType.APPEND -> nextPageMarker
    }

}
