package co.pridalor.android.network.pagingsource.prompts

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.data.MessageSearchDao
import dispatchers.DispatcherProvider
import com.pridalor.core.model.chat.message.Message
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
internal class PromptChatRemoteMediator(
    private val channelId: String,
    private val dataSource: MessageSearchDao,
    private val pageSize: Int,
    private val dispatcherProvider: DispatcherProvider
) : RemoteMediator<Int, Message>() {
    override suspend fun initialize(): InitializeAction {
        // The mediator does not refresh when it is created. A remote search runs only on a later
        // refresh or append.
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    /** Searches the channel's messages for the requested page
     * @param loadType - the state of pagination (e.g. refresh, prepend, append)
     * @param state - the current PagingSource state
     * @return MediatorResult Success with endOfPaginationReached set, or Error if the search failed
     */
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Message>
    ): MediatorResult {
        // The DAO search runs on the IO dispatcher.
        return withContext(dispatcherProvider.io) {
            val lastTimeStamp = when (loadType) {
                // Refresh searches with no timestamp cursor and passes refresh as true.
                LoadType.REFRESH -> null
                /** If we're loading the top of the list, we don't load anything */
                LoadType.PREPEND -> return@withContext MediatorResult.Success(endOfPaginationReached = true)
                /** If we're appending to the list, we will search using the last timestamp entry */
                LoadType.APPEND -> state.lastTimestamp() ?: return@withContext MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }
            // Any exception from the search becomes MediatorResult.Error, so Paging can report and
            // retry instead of the load throwing.
            runCatching {
                val result = dataSource.searchMessages(
                    channelId,
                    lastTimeStamp,
                    loadType == LoadType.REFRESH,
                    pageSize.toLong()
                )

                /** Return an end pagination state if the response is smaller than expected */
                MediatorResult.Success(endOfPaginationReached = result.first < state.config.pageSize)
            }.getOrElse { MediatorResult.Error(it) }
        }
    }

    /** Timestamp of the last message in the last non-empty loaded page */
    private fun PagingState<Int, Message>.lastTimestamp(): Double? {
        // Empty pages are skipped, so a trailing empty load does not lose the cursor. Null when no
        // page has data or the message has no timestamp, and APPEND then ends pagination.
        return pages
            .lastOrNull { it.data.isNotEmpty() }
            ?.data?.last()?.irlMessage?.timestamp
    }
}
