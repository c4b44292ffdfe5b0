package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import chat.ChatEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the chat data for each emitted event and forwards only non-null results.
 */
class SingleMessageCollector(
    private val collector: FlowCollector<ChatDataChanged>,
    private val repository: ChatRepository,
    private val chatId: String
) : FlowCollector<ChatEvent> {
    /**
     * Events are loaded one at a time before the next is taken, and a null load drops that event
     * without emitting.
     */
    override suspend fun emit(value: ChatEvent) {
        repository.loadSingleMessage(chatId, value)?.let {
            collector.emit(it)
        }
    }
}
