/*
 * Collects parent message changes for the given chat and message through ParentMessageCollector. A
 * null parent or null flow does nothing, and any failure is logged and returned as a Result.
 */
package co.pridalor.android.features.chat

import chatinfo.ChatInfo
import app.util.LogUtils

class ListenToParentMessageChat(
    private val parentMessage: ChatInfo?,
    private val viewModel: ChatViewModel
) {

    suspend fun run() = kotlin.runCatching {
        parentMessage?.let {
            viewModel.chatRepository
                .observeParentMessage(it.chatId, it.messageId)
                ?.collect(ParentMessageCollector(viewModel))
        }
    }.onFailure { error -> LogUtils.error("listenToParentMessageChat", error.message, error) }
}
