/*
 * Applies each non-null chat update from a flow to the view model, and skips null emissions.
 */
package co.pridalor.android.features.chat

import app.repository.UpdatedChat
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatedChatsCollector(private val model: ChatViewModel) : FlowCollector<UpdatedChat?> {
    override suspend fun emit(value: UpdatedChat?) {
        value?.let { chat ->
            model.applyChatUpdate(chat)
        }
    }
}
