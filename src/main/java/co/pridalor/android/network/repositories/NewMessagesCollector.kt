/*
 * Turns each batch of snapshot changes into chat data changes for one chat through the repository.
 * It records any newly added primary key on the repository and forwards only non-empty batches
 * downstream.
 */
package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import chatmodel.PrimaryKeyChanged
import chatmodel.SnapshotChanged
import com.pridalor.core.model.DataChangedType
import kotlinx.coroutines.flow.FlowCollector

class NewMessagesCollector<T> constructor(
    private val collector: FlowCollector<List<ChatDataChanged>>,
    private val primaryKey: String,
    private val repository: ChatRepository,
    private val chatId: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val items = (value as List<SnapshotChanged>)
            .filter {
                // Drops a change only when its snapshot has this primary key and is not archived;
                // an archived snapshot with the same key still passes, and so does any other key.
                !(it.snapshot.primaryKey == primaryKey && !it.snapshot.isArchived)
            }
            .mapNotNull { repository.processChange(chatId, it) }
        val primaryKeyAdded = items
            .firstOrNull { change ->
                change is PrimaryKeyChanged
                        && change.type == DataChangedType.ADDED
            } as? PrimaryKeyChanged
        primaryKeyAdded?.let {
            repository.updatePrimaryKey(chatId, it.primaryKey)
        }
        if (items.isNotEmpty()) {
            collector.emit(items)
        }
    }
}
