package messages

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.map
import app.social.DataItem
import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import chat.repository.MessageRepository as StoredMessages

/**
 * The messages of a chat, paged for the chat messages screen: read from the device's database,
 * newest first, as chat rows; the mediator asks the server (Firestore, through [ChatRepository])
 * for the first page and then for older pages as the list reaches its end, and stores them.
 */
class ChatMessagesMediatorRepository(
    private val chatRepository: ChatRepository,
    private val storedMessages: StoredMessages,
) {
    @OptIn(ExperimentalPagingApi::class)
    fun getMessages(channelId: String): Flow<PagingData<DataItem>> =
        Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = false),
            remoteMediator = ChatMessagesRemoteMediator(channelId, chatRepository),
            pagingSourceFactory = { storedMessages.getMessagesPagingSource(channelId) },
        ).flow.map { page -> page.map<MessageWithThreadsEntity, DataItem> {
            // The author is read from the database, which the main thread may not touch.
            withContext(chatRepository.ioDispatcher) { chatRepository.mapMessageToChatItem(Message(it.message), false) }
        } }
}

@OptIn(ExperimentalPagingApi::class)
private class ChatMessagesRemoteMediator(
    private val channelId: String,
    private val messageRepository: MessageRepository,
) : RemoteMediator<Int, MessageWithThreadsEntity>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, MessageWithThreadsEntity>): MediatorResult {
        val before = when (loadType) {
            // The newest message is the first row: nothing comes before it.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.REFRESH -> null
            LoadType.APPEND -> state.lastItemOrNull()?.message?.timestamp
                ?: return MediatorResult.Success(endOfPaginationReached = true)
        }
        return try {
            MediatorResult.Success(endOfPaginationReached = !messageRepository.getMoreMessages(channelId, before))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }
}
