package co.pridalor.android.network.repositories

import app.chat.model.ChatDataSnapshot
import app.chat.model.ChatRefreshTrigger
import kotlinx.coroutines.flow.FlowCollector

// Turns each chat snapshot into a refresh trigger carrying its message timestamp.
class TimestampCollector<T>(
    private val collector: FlowCollector<ChatRefreshTrigger>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value gives a trigger with a null timestamp; a non-null value that is not a
        // snapshot throws ClassCastException.
        val snapshot = value as ChatDataSnapshot?
        collector.emit(
            ChatRefreshTrigger(
                snapshot?.data?.timestamp?.toLong()
            )
        )
    }
}
