/*
 * Passes each item-level change in a batch to the view model's chat event handler, and skips every
 * other kind of change.
 */
package co.pridalor.android.features.chat

import app.chat.model.ChatDataChanged
import chatmodel.ChatDataItemChanged
import com.pridalor.core.model.DataChangedType
import kotlinx.coroutines.flow.FlowCollector

internal class NewChatCollector(private val model: ChatViewModel) : FlowCollector<List<ChatDataChanged>> {
    override suspend fun emit(value: List<ChatDataChanged>) {
        for (data in value) {
            if (data !is ChatDataItemChanged) continue

            model.handleChatEvent(data)
            // While sending is disabled, each non-delete change is marked seen; when sending is
            // enabled, or the change is a deletion, the last-seen update is triggered instead.
            if (!model.sendEnabled.value && data.type != DataChangedType.DELETED) {
                model.chatRepository.markChatSeen(
                    model.channelId,
                    data.primaryKey
                )
            } else {
                model.triggerLastSeenUpdate()
            }
        }
    }
}
