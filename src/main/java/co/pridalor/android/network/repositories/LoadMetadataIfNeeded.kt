/*
 * For poll and prompt chat items only, queries the Firestore data source by chat and item key,
 * then stores the returned metadata on the background dispatcher.
 */
package co.pridalor.android.network.repositories

import app.ui.items.ChatMetaDataItem
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import kotlinx.coroutines.withContext

internal suspend fun ChatRepository.loadMetadataIfNeeded(
    item: ChatMetaDataItem,
    chatId: String
) {
    if (item.type == IRLMessageMetadata.MetaDataType.POLL.label ||
        item.type == IRLMessageMetadata.MetaDataType.PROMPT.label
    ) {

        val data = firestoreDataSource.getPollQuery(
            chatId, item.key
        )

        // A null query result skips the update, leaving stored metadata untouched.
        data?.run {
            withContext(backgroundDispatcher) {
                updateMetadata(
                    chatId, data.id, data.data
                )
            }
        }

    }
}
