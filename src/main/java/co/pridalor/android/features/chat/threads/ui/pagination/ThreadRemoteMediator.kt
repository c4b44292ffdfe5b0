/*
 * Loads parent messages and their threads for one channel from the repository, which also saves
 * them. A refresh fetches the newest messages with no cursor. An append uses the modifiedAt of the
 * last loaded item as its cursor. Prepend never fetches, and a page shorter than the configured
 * size ends pagination.
 */
package co.pridalor.android.features.chat.threads.ui.pagination

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity
import threads.ThreadMessagesRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
internal class ThreadRemoteMediator(
    private val channelId: String,
    private val repository: ThreadMessagesRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : RemoteMediator<Int, MessageWithThreadsEntity>() {

    override suspend fun initialize(): InitializeAction {
        // The automatic refresh on start is skipped, so a refresh only runs when the pager
        // requests one.
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, MessageWithThreadsEntity>): MediatorResult =
        withContext(ioDispatcher) {
            val modifiedBefore = if (loadType == LoadType.REFRESH) {
                null
            } else if (loadType == LoadType.PREPEND) {
                // Nothing is ever loaded above the list, so prepend always reports the end.
                return@withContext MediatorResult.Success(endOfPaginationReached = true)
            } else {
                // If no item is loaded to act as a cursor, append stops instead of refetching from
                // the newest.
                state.latestModifiedAt() ?: return@withContext MediatorResult.Success(endOfPaginationReached = true)
            }
            try {
                val count = repository.getAndSaveParentAndThreadMessages(
                    channelId, modifiedBefore, loadType == LoadType.REFRESH
                ).count
                MediatorResult.Success(
                    endOfPaginationReached = count < state.config.pageSize
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it propagates instead of being reported as a load
                // error.
                throw e
            } catch (e: Throwable) {
                MediatorResult.Error(e)
            }
        }

    // modifiedAt of the last item of the last non-empty page, used as the APPEND cursor
    private fun PagingState<Int, MessageWithThreadsEntity>.latestModifiedAt(): Double? {
        // Empty pages are skipped so a trailing empty page doesn't hide the cursor. The result is
        // null when no page has data.
        return pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.message?.modifiedAt
    }
}
