package links

import app.chat.model2.ChatMessageMapper
import app.chat.model2.ChatMetadata
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import com.pridalor.core.datasources.FirestoreDataSource

/**
 * A page of a chat's shared links for the links tab (LinkRemoteMediator): the 'text/url' entries
 * of the chat's metadata collection, which GetChatMediaUseCase pages for images and videos, stored
 * where the links paging source reads them. Written from its callers.
 */
class GetLinksUseCase(
    private val firestoreDataSource: FirestoreDataSource,
    private val chatMetadataDataSource: ChatMetadataDataSource
) {

    /**
     * At most 50 entries from the cursor timestamp, the entry at the cursor skipped. overwrite is
     * not applied: the store's reset clears the chat's media rows, not its links.
     */
    suspend fun getLinks(chatId: String, timeStamp: Double?, overwrite: Boolean): List<ChatMetadata> {
        val data = firestoreDataSource.getMediaCollectionPage(chatId, 50, timeStamp) ?: listOf()
        val result = data.mapNotNull { snapshot ->
            snapshot.data?.takeIf { it["type"] == "text/url" }
                ?.let { ChatMessageMapper.INSTANCE.fromMetadata(chatId, it) }
        }.filter { it.timeStamp != timeStamp }
        chatMetadataDataSource.saveMediaList(chatId, result, false)
        return result
    }
}
