package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import model.SnapshotChanged
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream snapshot change to the messages in range, skipping changes that yield none.
 */
class ChatRepositoryGetMessageInRangeFlow(
        private val upstream: Flow<SnapshotChanged>,
        private val repository: ChatRepository,
        private val chatKey: String
) : Flow<ChatDataChanged> {
        /**
         * Every collect subscribes to upstream again with a new collector, so separate collectors
         * never share lookups.
         */
        override suspend fun collect(collector: FlowCollector<ChatDataChanged>) {
                upstream.collect(
                        ChatRepositoryGetMessageInRangeCollector(collector, repository, chatKey)
                )
        }
}
