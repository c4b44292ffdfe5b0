/*
 * Deletes a chat item through the channel's repository, first removing its poll if it has one, or
 * else clearing the draft and pending sender when the selected visible message is the one deleted.
 * It then reselects by the same key and reports success or failure to analytics on the main
 * dispatcher.
 */
package co.pridalor.android.features.chat

import app.util.LogUtils
import com.pridalor.core.model.items.ChatData
import kotlinx.coroutines.withContext

internal suspend fun deleteChat(item: ChatData, model: ChatViewModel) {
    try {
        val key = item.primaryKey
        if (item.hasPoll()) {
            // A failure while removing the poll does not stop the deletion
            runCatching {
                // If no metadata entry carries a poll item, first throws, runCatching absorbs it,
                // and deletePoll is skipped.
                item.metadata
                    .first { poll -> poll.pollItem != null }
                    .key
                    .also {
                        model.chatRepository.deletePoll(model.channelId, it)
                    }
            }
        } else {
            // Reset the references to the deleted chat if it is the selected one
            if (item.isVisibleMessage && model.selectedChatId == key) {
                model.draftText = null
                model.pendingSender = null
            }
        }

        model.chatRepository.deleteChat(
            model.channelId,
            item.key,
            key,
            item.isSystemMessage
        )

        model.selectChatById(key)
        withContext(model.mainDispatcher) {
            trackDeleteChatSuccess(model)
        }
    } catch (t: Throwable) {
        // Any throwable from deletion or reselection is logged and counted as a failure instead of
        // being rethrown.
        LogUtils.error(ChatViewModel.TAG, "deleteChat", t)
        withContext(model.mainDispatcher) {
            trackDeleteChatFailure(model)
        }
    }
}
