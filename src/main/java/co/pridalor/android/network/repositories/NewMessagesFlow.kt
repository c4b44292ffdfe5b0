/*
 * Wraps an upstream flow of snapshot-change batches so that each collection builds a new
 * NewMessagesCollector around the downstream collector, with the same key, repository and chat id.
 */
package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import chatmodel.SnapshotChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewMessagesFlow constructor(
    private val flow: Flow<List<SnapshotChanged>>,
    private val primaryKey: String,
    private val repository: ChatRepository,
    private val chatId: String
) : Flow<List<ChatDataChanged>> {
    override suspend fun collect(collector: FlowCollector<List<ChatDataChanged>>) {
        flow.collect(
            NewMessagesCollector(
                collector,
                primaryKey,
                repository,
                chatId
            )
        )
    }
}
