/*
 * Fetches one page of up to 50 media entries for a chat, maps the snapshots to ChatMetadata,
 * prefetches the users those entries reference, and stores the list locally before returning it.
 * The steps run in that order: page fetch, cursor filter, user loading, then the save. The save
 * happens even when the page is empty.
 */
package co.pridalor.chat.data.usecase

import app.chat.model2.ChatMessageMapper
import app.chat.model2.ChatMetadata
import app.people.UserDataSource
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.usecase.FetchUsersUseCase

class GetChatMediaUseCase(
    private val firestoreDataSource: FirestoreDataSource,
    private val userDataSource: UserDataSource,
    private val chatMetadataDataSource: ChatMetadataDataSource,
    private val fetchUsersUseCase: FetchUsersUseCase
) {

    private suspend fun loadUsers(chatId: String, data: List<ChatMetadata>) {
        val userIds =
            data.mapNotNull { it.userId }.toTypedArray()
        fetchUsersUseCase(chatId, userIds.toList())
    }

    suspend operator fun invoke(
        chatId: String,
        timeStamp: Double?,
        overwrite: Boolean
    ): List<ChatMetadata> {
        // A null page becomes an empty list, so the method still saves and returns an empty
        // result.
        val data = firestoreDataSource.getMediaCollectionPage(
            chatId, 50, timeStamp
        ) ?: listOf()
        // Skip the entry sitting at the cursor timestamp
        val result =
            ChatMessageMapper.INSTANCE.fromSnapshots(chatId, data)
                .filter { it.timeStamp != timeStamp }
        if (result.isNotEmpty()) {
            loadUsers(chatId, result)
        }
        chatMetadataDataSource.saveMediaList(chatId, result, overwrite)
        return result
    }
}
