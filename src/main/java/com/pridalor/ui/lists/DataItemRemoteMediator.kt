/*
 * Fetches pages from a remote source for Paging, using a string marker as the next-page key. load
 * runs on ioDispatcher and treats prepend as already finished. Before each append it asks
 * getNextMarker, and a null marker ends pagination. Subclasses fetch and store each page and
 * return how many items arrived, and that count decides whether further appends follow.
 */
package com.pridalor.ui.lists

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

@OptIn(androidx.paging.ExperimentalPagingApi::class)
abstract class DataItemRemoteMediator<O : Any>(
    private val ioDispatcher: CoroutineDispatcher
) : RemoteMediator<Int, O>() {

    /**
     * Requests a refresh as soon as paging starts.
     */
    override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, O>
    ): MediatorResult {
        return withContext(this.ioDispatcher) {
            try {
                val pageSize = state.config.pageSize
                val pageIndex = when (loadType) {
                    // A refresh passes a null index, so the fetch starts from the beginning.
                    LoadType.REFRESH -> null
                    // Prepend is always reported as finished, so the list only grows forward.
                    LoadType.PREPEND -> return@withContext MediatorResult.Success(endOfPaginationReached = true)
                    LoadType.APPEND -> {
                        val remoteKey = getNextMarker()
                        remoteKey ?: return@withContext MediatorResult.Success(endOfPaginationReached = true)
                    }
                }
                // A null count counts as 0. With pageSize 20, a count of 20 allows another append,
                // while a count of 12 ends pagination.
                val pageCount = onFetchDataItems(pageSize, pageIndex, loadType) ?: 0
                MediatorResult.Success(endOfPaginationReached = pageCount<pageSize)
            } catch (e: CancellationException) {
                // A cancelled load does not mark the end of pagination.
                MediatorResult.Success(endOfPaginationReached = false)
            } catch (e: Throwable) {
                // Failures are returned to Paging as an error result instead of being thrown.
                MediatorResult.Error(e)
            }
        }
    }

    abstract suspend fun getNextMarker() : String?

    abstract suspend fun onFetchDataItems(
        pageSize: Int,
        pageIndex: String?,
        loadType: LoadType
    ): Int?
}
