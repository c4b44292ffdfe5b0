/*
 * Turns each upstream snapshot change into the chat's messages in range through the repository,
 * emitting downstream only when that lookup returns non-null.
 */
package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import model.SnapshotChanged
import kotlinx.coroutines.flow.FlowCollector

class ChatRepositoryGetMessageInRangeCollector<T>(
        private val downstream: FlowCollector<ChatDataChanged>,
        private val repository: ChatRepository,
        private val chatKey: String
) : FlowCollector<T> {
        override suspend fun emit(value: T) {
                // A value that is not a SnapshotChanged throws ClassCastException here.
                val simplified = value as SnapshotChanged
                val dataChanged = repository.messageInRange(chatKey, simplified)
                if (dataChanged != null) {
                        downstream.emit(dataChanged)
                }
        }
}
