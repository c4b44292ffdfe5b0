/*
 * Emits, for each data change, the seen-chat state built from it, and drops changes for which none
 * is built.
 */
package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import app.chat.model.DataChanged
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SeenChatDataCollector<T> constructor(
    private val collector: FlowCollector<ChatDataChanged>,
    private val repository: ChatRepository,
    private val chatId: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Only the building runs on the IO dispatcher; emit stays outside withContext because a
        // flow must emit in its collector's context.
        withContext(repository.ioDispatcher) {
            buildSeenChatState(
                repository,
                chatId,
                value as DataChanged
            )
        }?.let {
            collector.emit(it)
        }
    }
}
