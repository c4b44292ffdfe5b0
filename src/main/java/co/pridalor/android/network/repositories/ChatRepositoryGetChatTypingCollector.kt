/*
 * Loads typing data for one chat on the repository's dispatcher for each upstream change,
 * forwarding only non-null results downstream, so failed loads are skipped instead of ending the
 * flow.
 */
package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import app.chat.model.DataChanged
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ChatRepositoryGetChatTypingCollector<T>(
        private val downstream: FlowCollector<ChatDataChanged>,
        private val repository: ChatRepository,
        private val chatKey: String
) : FlowCollector<T> {
        override suspend fun emit(value: T) {
                // Unchecked cast: a value that is not a DataChanged throws ClassCastException
                // here.
                val dataChanged = value as DataChanged
                val typing = withContext(repository.dispatcher) {
                        loadChatTypingSafely(repository, chatKey, dataChanged)
                }
                if (typing != null) {
                        downstream.emit(typing)
                }
        }
}
