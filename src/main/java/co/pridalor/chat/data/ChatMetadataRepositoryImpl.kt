/*
 * Serves channel-scoped chat data through ChatThreadRepository by combining a local data source
 * with two use cases. Each paged observer builds a new Pager on each call: its remote mediator
 * loads through a use case on the IO dispatcher, its paging source reads from
 * chatMetadataDataSource, and every item is mapped to the public model. The suspend functions call
 * a use case or the data source directly, and the class keeps no state between calls.
 */
package co.pridalor.chat.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import co.pridalor.chat.data.mediators.LinkRemoteMediator
import co.pridalor.chat.data.mediators.MediaRemoteMediator
import co.pridalor.chat.data.usecase.GetChatMediaUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import links.GetLinksUseCase
import messages.ChatThreadRepository
import app.social.ChatMetadata
import app.social.UserMedia

class ChatMetadataRepositoryImpl(
    private val chatMetadataDataSource: ChatMetadataDataSource,
    private val getChatMediaUseCase: GetChatMediaUseCase,
    private val getLinksUseCase: GetLinksUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ChatThreadRepository {
    override fun observeThreads(channelId: String): Flow<PagingData<ChatMetadata>> {
        // The opt-in is required because passing a RemoteMediator to Pager is experimental Paging
        // API.
        @OptIn(ExperimentalPagingApi::class)
        return Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = false),
            remoteMediator =
                LinkRemoteMediator(
                    channelId = channelId,
                    getLinksUseCase = getLinksUseCase,
                    dispatcher = ioDispatcher,
                ),
            pagingSourceFactory = {
                chatMetadataDataSource.getMediaPagingSource(channelId)
            },
        ).flow.map { it.map { items -> items.toChatMessage() } }
    }

    override fun observeThreadsPaged(channelId: String): Flow<PagingData<UserMedia>> {
        @OptIn(ExperimentalPagingApi::class)
        return Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = false),
            remoteMediator =
                MediaRemoteMediator(
                    channelId = channelId,
                    getChatMediaUseCase = getChatMediaUseCase,
                    dispatcher = ioDispatcher,
                ),
            pagingSourceFactory = {
                chatMetadataDataSource.getMessagePagingSource(channelId)
            },
        ).flow.map { it.map { items -> items.toPayload() } }
    }

    /**
     * Unlike the paged flows, this skips Pager and returns one complete list from the use case.
     */
    override suspend fun getCachedThreads(channelId: String): List<ChatMetadata> =
        getLinksUseCase.getLinks(channelId, null, true).map { it.toChatMessage() }

    override suspend fun getPinnedThreads(channelId: String): List<ChatMetadata> =
        getChatMediaUseCase(channelId, null, true).map { it.toChatMessage() }

    override suspend fun searchThreads(
        channelId: String,
        messageKey: String?,
    ): List<UserMedia> {
        // With a null key or a missing message this is empty; otherwise it holds that single
        // message, which goes before the channel's messages. Nothing removes duplicates, so that
        // message can appear twice.
        val initiallyMessages =
            messageKey?.run { listOfNotNull(chatMetadataDataSource.getMessage(this)) }.orEmpty()

        return (initiallyMessages + chatMetadataDataSource.getMessages(channelId)).map { it.toPayload() }
    }

    /**
     * The remaining members return data-source results without mapping them.
     */
    override fun observeHasUnread(channelId: String): Flow<Boolean> = chatMetadataDataSource.hasMediaMessageFlow(channelId)

    override suspend fun isThreadMuted(channelId: String): Boolean = chatMetadataDataSource.hasLinkMessage(channelId)

    override suspend fun deleteThread(channelId: String): Boolean = chatMetadataDataSource.hasMediaMessage(channelId)
}
