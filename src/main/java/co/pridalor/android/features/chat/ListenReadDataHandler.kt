/*
 * Calls runUpdateSeenStatus with the given items only when the event equals TypingEvent and the
 * item list is non-empty.
 */
package co.pridalor.android.features.chat

import app.social.DataItem
import app.chat.model.ChatDataChanged
import chatevents.TypingEvent

class ListenReadDataHandler(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(event: ChatDataChanged, messageIds: List<DataItem>) {
        if (event == TypingEvent && messageIds.isNotEmpty()) {
            viewModel.runUpdateSeenStatus(messageIds)
        }
    }
}
