package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import app.chat.model.DataChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream change to the chat's typing data, skipping changes that yield none.
 */
class ChatRepositoryGetChatTypingFlow(
        private val upstream: Flow<DataChanged>,
        private val repository: ChatRepository,
        private val chatKey: String
) : Flow<ChatDataChanged> {
        /**
         * Every collect starts a new upstream collection with a new collector, so collectors share
         * no state and each gets its own typing lookups.
         */
        override suspend fun collect(collector: FlowCollector<ChatDataChanged>) {
                upstream.collect(ChatRepositoryGetChatTypingCollector(collector, repository, chatKey))
        }
}
