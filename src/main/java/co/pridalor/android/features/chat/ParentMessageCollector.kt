/*
 * Passes only PrimaryKeyEvent values from the parent message stream to handleChatEvent on the view
 * model and ignores all other changes.
 */
package co.pridalor.android.features.chat

import app.chat.model.ChatDataChanged
import chatevents.PrimaryKeyEvent
import kotlinx.coroutines.flow.FlowCollector

class ParentMessageCollector(
    private val viewModel: ChatViewModel
) : FlowCollector<ChatDataChanged> {
    override suspend fun emit(value: ChatDataChanged) {
        if (value is PrimaryKeyEvent) {
            viewModel.handleChatEvent(value)
        }
    }
}
