/*
 * Turns a flow of chat events into a flow of loaded chat data for one chat.
 */
package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import chat.ChatEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SingleMessageFlow(
    private val source: Flow<ChatEvent>,
    private val repository: ChatRepository,
    private val chatId: String
) : Flow<ChatDataChanged> {
    override suspend fun collect(collector: FlowCollector<ChatDataChanged>) {
        // Each collect starts a new collection of source. Every event is loaded through
        // SingleMessageCollector, which drops null results.
        source.collect(SingleMessageCollector(collector, repository, chatId))
    }
}
