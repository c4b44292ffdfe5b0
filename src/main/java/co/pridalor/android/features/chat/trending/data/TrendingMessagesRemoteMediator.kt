package co.pridalor.android.features.chat.trending.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import trending.TrendingMessagesRepository

@ExperimentalPagingApi
class TrendingMessagesRemoteMediator(private val channelId: String,
                                     private val repository: TrendingMessagesRepository,
                                     private val dispatcherProvider: DispatcherProvider): RemoteMediator<Int, MessageWithThreadsEntity>() {

    /**
     * Paging won't start a REFRESH on its own, so cached rows show until a refresh is requested.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, MessageWithThreadsEntity>): MediatorResult = withContext(dispatcherProvider.background()) {

        //select the modified at date based on the load type
        val modifiedAt = when (loadType) {
            LoadType.REFRESH -> null
            // Nothing is ever loaded before the first item; the list only grows at the end.
            LoadType.PREPEND -> return@withContext MediatorResult.Success(true)
            LoadType.APPEND -> {
                //get the modified at date from the loaded pages
                val lastMessageModifiedAt = findLastMessageModifiedAt(state)
                //if there is none, end the pagination
                lastMessageModifiedAt?: return@withContext MediatorResult.Success(true)
            }
        }

        try {
            val useCaseResult = repository.loadTrendingMessagesAndReplies(channelId, modifiedAt, loadType == LoadType.REFRESH)

            //If the response result is less than the requested size then we are at the end of the list
            MediatorResult.Success(endOfPaginationReached = useCaseResult.count < state.config.pageSize)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Failures become a Paging error state instead of propagating.
            MediatorResult.Error(e)
        }
    }

    private fun findLastMessageModifiedAt(state: PagingState<Int, MessageWithThreadsEntity>): Double? {
        // The cursor comes from the last item of the last non-empty page, and is null when every
        // page is empty.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.message?.modifiedAt
    }
}
