package co.pridalor.android.features.chat

import app.ui.items.ChatMetaDataItem
import app.util.LogUtils
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.repository.ConflictException

/**
 * Handles an action on a group metadata item by joining the group.
 * Shows loading while performing the action.
 * 
 * @param item The group metadata item that was acted upon
 * @param sourceMessageId The ID of the source message this metadata belongs to
 */
internal suspend fun ChatViewModel.onActionMetadataCoroutine(item: ChatMetaDataItem, sourceMessageId: String) {
    try {
        // Non-group items return here without showing loading, yet the finally block still calls
        // hideLoading.
        if (!IRLMessageMetadata.isGroupType(item.type)) return

        showLoading()
        // Join the group using the group repository
        val key = item.key
        
        val status = groupRepository.joinGroupByKey(key)
        
        onMetadataResolved(sourceMessageId)
    } catch (error: Throwable) {
        val groupId = item.groupItem?.id

        // A conflict with a known group id becomes a capacity event and is not logged. Other
        // errors are shown and logged.
        if (error is ConflictException && groupId != null) {
            chatDeletedFlow.emit(ChatEvent.ShowGroupAtCapacity(
                groupId = groupId,
                message = item.key
            ))
        } else {
            chatDeletedFlow.emit(ChatEvent.ShowError(error))

            LogUtils.error(ChatViewModel.TAG, "onActionMetadata", error)
        }
    } finally {
        // Runs on every path, whether the action succeeds, fails or returns early.
        hideLoading()
    }
}
