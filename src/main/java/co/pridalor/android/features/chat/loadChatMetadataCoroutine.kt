package co.pridalor.android.features.chat

import app.chat.getSimpleClassName
import app.ui.items.ChatMetaDataItem
import app.util.LogUtils
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import kotlinx.coroutines.CoroutineScope

/**
 * Loads metadata for a chat metadata item.
 * 
 * Keys that were already requested are remembered to prevent duplicate fetches.
 * 
 * @param scope The coroutine scope running this load, used as the log tag source
 * @param item The metadata item to load
 * @param sourceMessageId The ID of the source message this metadata belongs to
 */
internal suspend fun ChatViewModel.loadChatMetadataCoroutine(scope: CoroutineScope, item: ChatMetaDataItem, sourceMessageId: String) {
    // Any failure, including from the fetch, is logged and swallowed. The key stays marked as
    // loaded even when the fetch throws.
    try {
        // Skip polls
        if (item.type == IRLMessageMetadata.MetaDataType.POLL.label) return
        
        // Skip not found or already loaded items
        val isNotFound = item.fetchingStatus == IRLMessageMetadata.ObjectFetchingStatus.NOT_FOUND
        val isNotFetched = item.fetchingStatus == IRLMessageMetadata.ObjectFetchingStatus.NONE
        val alreadyLoaded = loadedMetadataKeys.contains(item.compositeKey)
        
        // NOT_FOUND is always skipped. A known key is refetched only while its status is NONE;
        // with any other status it is fetched once.
        if (isNotFound || (!isNotFetched && alreadyLoaded)) return
        
        // Mark as loaded before fetching to prevent duplicate fetches
        loadedMetadataKeys.add(item.compositeKey)
        
        // Fetch the metadata
        val fetched = chatRepository.fetchChatMetadata(channelId, sourceMessageId, item)
        
        // If fetch succeeded, notify that the metadata was resolved
        if (fetched) {
            // Only a successful fetch triggers a refresh for the source message.
            onMetadataResolved(sourceMessageId)
        }
    } catch (e: Throwable) {
        LogUtils.error(scope.getSimpleClassName(), "loadChatMetadata", e)
    }
}
