/*
 * Loads pages of Group items from the network whenever Paging asks for a refresh or an append. It
 * picks a page marker, runs FetchNordaNexUseCase on the IO dispatcher and tells Paging whether
 * more pages remain. Successive appends are linked by the next-page marker stored for groupKey.
 */
package co.pridalor.android.features.group.nordanex.mediator

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import co.pridalor.android.features.group.nordanex.usecase.FetchNordaNexUseCase
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.model.group.Group
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class NordaNexRemoteMediator(
    private val groupId: Long,
    private val groupKey: String,
    private val groupDataSource: GroupDataSource,
    private val fetchNordaNexUseCase: FetchNordaNexUseCase,
    private val ioDispatcher: CoroutineDispatcher
): RemoteMediator<Int, Group>() {
    /**
     * A remote refresh always runs when paging starts, so the first load uses no marker and
     * replaces earlier data.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    @Suppress("TooGenericExceptionCaught", "NestedBlockDepth")
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Group>
    ): MediatorResult = withContext(ioDispatcher) {
        val limit = state.config.pageSize
        // A refresh starts without a marker, and earlier pages are never fetched. An append uses
        // the stored marker and ends paging if none exists.
        val nextPageMarker = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return@withContext MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> {
                groupDataSource.fetchNextPageMarker(groupKey)
                    ?.marker
                    ?: return@withContext MediatorResult.Success(endOfPaginationReached = true)
            }
        }

        return@withContext try {
            fetchNordaNexUseCase.doWork(
                FetchNordaNexUseCase.Params(
                    groupId = groupId,
                    limit = limit,
                    pageMarker = nextPageMarker,
                    shouldDeletePreviousData = loadType == LoadType.REFRESH
                )
            ).let { groups ->
                MediatorResult.Success(endOfPaginationReached = groups.size < limit)
            }
        } catch (ex: Throwable) {
            // Any thrown Throwable goes back to Paging as an Error result instead of propagating.
            MediatorResult.Error(ex)
        }
    }
}
