/*
 * Wraps one Room DAO for chat metadata, offering presence checks, paging sources and flows per
 * channel, lookups by id or url, and writes. Most calls pass straight to the DAO; getLinkMetadata
 * moves to Dispatchers.IO, and saveMediaList runs an optional delete and the insert in one
 * transaction.
 */
package co.pridalor.chat.data.datasources

import androidx.paging.PagingSource
import androidx.room.withTransaction
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.chat.IRLUploadingChatMetadata
import app.chat.dao.ChatRepository2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.chat.model2.ChatMetadata

class ChatMetadataDataSource(private val irlDatabase: IRLDatabase) {
    private val dao: ChatRepository2 = irlDatabase.getFollowDao()

    suspend fun hasLinkMessage(messageId: String): Boolean {
        // Only a null from getThumbnailUrl gives false.
        return dao.getThumbnailUrl(messageId) != null
    }

    suspend fun hasMediaMessage(id: String) =
        dao.fetchMessageText(id) != null

    /**
     * distinctUntilChanged runs before the null check, so two different non-null texts in a row
     * still emit true twice.
     */
    fun hasMediaMessageFlow(channelId: String): Flow<Boolean> =
        dao.observeMessageText(channelId).distinctUntilChanged().map { it != null }

    fun getMediaPagingSource(channelId: String): PagingSource<Int, ChatMetadata> =
        dao.getChatPagingSource(channelId)

    fun getMessagePagingSource(channelId: String) =
        dao.getMessagesPagingSource(channelId)

    suspend fun deleteMedia(channelId: String) {
        dao.getMessageCount(channelId)
    }

    suspend fun getMessages(channelId: String) = dao.getMessages(channelId)

    /** The stored preview of the link [url], if any (ChatMetadataLoader stores it). */
    suspend fun getLinkMetadata(url: String) = withContext(Dispatchers.IO) { dao.getLinkMetadata(url) }

    suspend fun getUploadingMetadata(id: String) = dao.getUploadingMetadata(id)

    suspend fun getMessage(id: String) = dao.getMessage(id)

    suspend fun saveUploadingMetadata(metadata: IRLUploadingChatMetadata) {
        dao.insertUploadingMetadata(metadata)
    }

    suspend fun saveMediaList(
        id: String,
        list: List<ChatMetadata>,
        isReset: Boolean
    ) {
        // The reset delete and the insert commit together or not at all.
        irlDatabase.withTransaction {
            if (isReset) {
                dao.deleteMessage(id)
            }
            dao.insertMessages(list)
        }
    }
}
