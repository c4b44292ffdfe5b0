/*
 * Supplies a channel's prompt and poll messages behind the message search and paging interface.
 * Existence checks and paging read the local message store, filtered by type label. Remote search
 * fetches a page from Firestore after a timestamp and cursor. It saves that page locally, then
 * maps it to prompt data. Saving first fetches the page's authors, then writes the messages
 * through the chat data source.
 */
package co.pridalor.android.features.prompts.domain

import androidx.paging.PagingSource
import app.chat.model.ChatDataSnapshot
import app.data.MessageSearchDao
import app.prompt.PromptSimpleData
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.chat.message.MessageDao
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.usecase.FetchUsersUseCase
import irl.chat.mapping.ChatMessageMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class FirebasePromptChatTabSource(private val firestoreDataSource: FirestoreDataSource, private val messageDao: MessageDao, private val chatDataSource: ChatDataSource, private val fetchUsersUseCase: FetchUsersUseCase, private val mapper: ChatMessageMapper) : MessageSearchDao {

    /**
     * Type labels used by the local queries; the remote query passes the enum values instead.
     */
    private val promptTypes = listOf(IRLMessageMetadata.MetaDataType.PROMPT.label, IRLMessageMetadata.MetaDataType.POLL.label)

    /**
     * distinctUntilChanged compares messages before mapping, so a change from one message to
     * another emits true again.
     */
    override fun observeHasMessages(channelId: String): Flow<Boolean> = messageDao.observeMessage(channelId, promptTypes).distinctUntilChanged().map { it != null }

    // getMessagesByChannel takes message ids, not types: the channel's stored messages are looked through by their type.
    override suspend fun hasMessages(channelId: String): Boolean = messageDao.getMessagesByChannelId(channelId).any { it.irlMessage.messageType in promptTypes }

    // Returns the size of the raw page together with the prompts that could be mapped from it.
    override suspend fun searchMessages(channelId: String, cursor: Double?, ascending: Boolean, startTimestamp: Long): Pair<Int, List<PromptSimpleData>> {
        // A null result becomes an empty list, giving a page size of zero.
        val messages = firestoreDataSource.getMessagesOfTypeReference(channelId, startTimestamp, cursor, arrayOf(IRLMessageMetadata.MetaDataType.PROMPT, IRLMessageMetadata.MetaDataType.POLL)).orEmpty()
        saveChatPage(channelId, messages)
        // The count covers every fetched snapshot, so 20 fetched with 2 unmappable returns 20 with
        // 18 prompts.
        return messages.size to messages.mapNotNull { mapper.mapMessage(it) }
    }

    override fun pagedMessages(channelId: String): PagingSource<Int, Message> {
        return messageDao.pageMessages(channelId, promptTypes)
    }

    suspend fun saveChatPage(channelId: String, messages: List<ChatDataSnapshot>): Boolean {
        // Authors are fetched before the messages are written.
        fetchMessageUsers(channelId, messages)
        return chatDataSource.saveChatMessages(channelId, messages, false)
    }

    private suspend fun fetchMessageUsers(channelId: String, messages: List<ChatDataSnapshot>) {
        // Snapshots without data or user_id are skipped; duplicate ids are passed as found.
        fetchUsersUseCase(channelId, messages.mapNotNull { it.data?.user_id })
    }
}
