/*
 * Serves a channel's prompt messages from MessageSearchDao. A Pager reads pages from the local
 * table while PromptChatRemoteMediator fills it using the same channel key. Separate calls observe
 * or check whether messages exist and run a single search.
 */
package co.pridalor.android.network.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.data.MessageSearchDao
import app.prompt.PromptSimpleData
import co.pridalor.android.network.pagingsource.prompts.PromptChatRemoteMediator
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.chat.message.Message
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class PromptChatRepository constructor(
    private val dataSource: MessageSearchDao,
    private val dispatcherProvider: DispatcherProvider
) {

    @OptIn(ExperimentalPagingApi::class)
    fun getPagedPromptsContent(
        scope: CoroutineScope,
        channelId: String,
        pagingConfig: PagingConfig
    ): Flow<PagingData<Message>> {
        // The prompts are fetched and stored under the channel's own key (ChatTabsViewModel's fetchPrompts), without the prompt suffix.
        val channelId = IRLChannelMessage.removeScopes(channelId)
        // The mediator and the paging source get the same stripped id, so rows the mediator writes
        // are the ones pagedMessages reads.
        val remoteMediator = PromptChatRemoteMediator(
            channelId = channelId,
            dataSource = dataSource,
            pageSize = pagingConfig.pageSize,
            dispatcherProvider = dispatcherProvider
        )
        // cachedIn keeps loaded pages in scope, so the flow can be collected again without
        // reloading.
        return Pager(
            config = pagingConfig,
            remoteMediator = remoteMediator,
            pagingSourceFactory = { dataSource.pagedMessages(channelId) }
        ).flow.cachedIn(scope)
    }

    /**
     * Unlike the paged flow, this passes channelId through without removing scopes.
     */
    fun observeUnread(channelId: String): Flow<Boolean> =
        dataSource.observeHasMessages(channelId)

    suspend fun fetchPrompts(
        channelId: String?
    ): Pair<Int, List<PromptSimpleData>> {
        // The result pair from searchMessages, called with null, false and 1L, is returned
        // unchanged.
        return dataSource.searchMessages(channelId, null, false, 1L)
    }

    suspend fun isPromptCached(channelId: String?): Boolean {
        // This only checks the local data source for stored messages and makes no network request.
        return dataSource.hasMessages(channelId)
    }

}
