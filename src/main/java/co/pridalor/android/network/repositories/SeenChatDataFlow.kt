/*
 * Exposes an upstream flow of data changes as chat data changes for one chat by collecting it
 * through a new SeenChatDataCollector on each collection.
 */
package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import app.chat.model.DataChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeenChatDataFlow constructor(
    private val flow: Flow<DataChanged>,
    private val repository: ChatRepository,
    private val chatId: String
) : Flow<ChatDataChanged> {
    override suspend fun collect(collector: FlowCollector<ChatDataChanged>) {
        flow.collect(SeenChatDataCollector(collector, repository, chatId))
    }
}
