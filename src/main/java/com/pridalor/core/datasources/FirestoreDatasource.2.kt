package com.pridalor.core.datasources

import app.chat.model.ChatDataSnapshot
import chat.ChatSnapshotChanged
import app.chat.model.DataChanged
import chat.DataRefreshed
import app.chat.model.DataSnapshot
import app.chat.model.TimestampSnapshot
import app.chat.model.TimestampSnapshotChanged
import chat.toDataChangedType
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson
import com.pridalor.android.core.data.entities.json.chat.TimestampJson
import com.pridalor.core.model.DataChangedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.tasks.await
import tracking.TrackerLogger

fun DocumentSnapshot.toChatDataSnapshot(developerTracker: TrackerLogger): ChatDataSnapshot {
    return try {
        val data = this.toObject(ChatMessageJson::class.java)

        ChatDataSnapshot(
            id = this.id,
            data = data
        )
    } catch (throwable: Throwable) {
        developerTracker.logDebug(
            tag = "listenChatDataSnapshot",
            data = mapOf(
                "reason" to "error: ${throwable.message ?: "Unknown exception"}"
            )
        )

        // A document that fails to parse still yields its id with null data, so listeners can
        // react to it instead of losing it.
        ChatDataSnapshot(
            id = this.id,
            data = null
        )
    }
}

fun DocumentChange.toChatDataChange(developerTracker: TrackerLogger): ChatSnapshotChanged {
    return ChatSnapshotChanged(
        snapshot = document.toChatDataSnapshot(developerTracker),
        type = type.toDataChangedType(),
    )
}

fun DocumentSnapshot.toDocumentData(): DataSnapshot {
    return DataSnapshot(
        id = this.id,
        data = this.data
    )
}

fun DocumentSnapshot.toTimestampJson(): TimestampJson? {
    return this.toObject(TimestampJson::class.java)
}

fun DocumentChange.toTimestampChange(developerTracker: TrackerLogger): TimestampSnapshotChanged? {
    return try {
        val data = document.toTimestampJson()

        // toObject gives null for a document with no data; such changes are dropped, not
        // forwarded.
        data?.let {
            val snapshot =
                TimestampSnapshot(
                    id = document.id,
                    data = data
                )

            TimestampSnapshotChanged(
                snapshot = snapshot,
                type = type.toDataChangedType(),
            )
        }
    } catch (throwable: Throwable) {
        developerTracker.logDebug(
            tag = "getTimestampSnapshot",
            data = mapOf(
                "reason" to "error: ${throwable.message ?: "Unknown exception"}"
            )
        )

        // A change that cannot be converted is skipped and the listener keeps running.
        null
    }
}

fun DocumentReference.listen(): Flow<DataSnapshot?> {
    return channelFlow {
        val listener =
            addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // Cancelling the producer scope ends the flow for the collector without
                    // emitting anything, and awaitClose then removes the listener.
                    cancel()
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    trySend(snapshot.toDocumentData())
                } else {
                    // A missing or deleted document emits null instead of ending the flow, so
                    // collectors see removals as values.
                    trySend(null)
                }
            }
        // Keeps the flow open until the collector stops, then detaches the Firestore listener.
        awaitClose { listener.remove() }
    }
}

fun DocumentReference.listenChatDataSnapshot(
    developerTracker: TrackerLogger
): Flow<ChatDataSnapshot?> {
    return channelFlow {
        val listener =
            addSnapshotListener { snapshot, error ->
                if (error != null) {
                    cancel()
                    return@addSnapshotListener
                }
                if (snapshot != null && snapshot.exists()) {
                    trySend(
                        snapshot.toChatDataSnapshot(developerTracker)
                    )
                } else {
                    trySend(null)
                }
            }
        awaitClose { listener.remove() }
    }
}

fun Query.listenChatDataSnapshot(
    dispatcher: CoroutineDispatcher,
    developerTracker: TrackerLogger
): Flow<ChatSnapshotChanged> {
    return channelFlow {
        val listener =
            addSnapshotListener { snapshots, error ->
                if (error != null) {
                    cancel()
                    return@addSnapshotListener
                }
                if (snapshots != null) {
                    // Each batch is converted on the given dispatcher rather than on the listener
                    // callback, one coroutine per snapshot event.
                    launch(dispatcher) {
                        val ids = mutableListOf<String>()

                        snapshots.documentChanges.forEach { change ->
                            val changed =
                                change.toChatDataChange(developerTracker)
                                    .also {
                                        trySend(it)
                                    }

                            // Ids follow documentChanges order, including documents whose data
                            // failed to parse.
                            ids.add(changed.snapshot.id)
                        }

                        // Refresh marker carrying the ids of every document changed in this batch
                        val snapshot = ChatDataSnapshot(
                            id = "",
                            data = ChatMessageJson(
                                replyTo = ids
                            )
                        )

                        // Sent after every change of the batch, even when the batch has no
                        // changes, in which case the id list is empty.
                        trySend(
                            ChatSnapshotChanged(
                                snapshot = snapshot,
                                type = DataChangedType.REFRESH
                            )
                        )
                    }
                }
            }
        awaitClose { listener.remove() }
    }
}

fun Query.listenTimestampSnapshot(
    dispatcher: CoroutineDispatcher,
    developerTracker: TrackerLogger
): Flow<DataChanged> {
    return channelFlow {
        val listener =
            addSnapshotListener { snapshots, error ->
                if (error != null) {
                    cancel()
                    return@addSnapshotListener
                }
                if (snapshots != null) {
                    launch(dispatcher) {
                        snapshots.documentChanges
                            .forEach { change ->
                                change.toTimestampChange(developerTracker)
                                    ?.let(::trySend)
                            }
                        // Marks the end of one batch and is sent even when every change in it was
                        // dropped.
                        trySend(
                            DataRefreshed
                        )
                    }
                }
            }
        awaitClose { listener.remove() }
    }
}

fun QuerySnapshot.toDocumentDataList(): List<DataSnapshot> {
    return map { it.toDocumentData() }
}

/**
 * Throws TimeoutCancellationException if the read takes longer than timeout milliseconds (30_000
 * is 30 seconds). A missing document still returns a snapshot, with null data.
 */
suspend fun DocumentReference.execute(timeout: Long = 30_000L): DataSnapshot =
    withTimeout(timeout) {
        get().await().toDocumentData()
    }

suspend fun Query.execute(timeout: Long = 30_000L): List<DataSnapshot> =
    withTimeout(timeout) {
        get().await().toDocumentDataList()
    }

/**
 * Same timeout rule for any Task, returning its raw result.
 */
suspend fun <T> Task<T>.executeChatSnapshot(timeout: Long = 30_000L): T =
    withTimeout(timeout) {
        await()
    }

suspend fun DocumentReference.executeChatSnapshot(
    timeout: Long = 30_000L, developerTracker: TrackerLogger
): ChatDataSnapshot =
    withTimeout(timeout) {
        get().await().toChatDataSnapshot(developerTracker)
    }

suspend fun Query.executeChatSnapshot(
    timeout: Long = 30_000L, developerTracker: TrackerLogger
): List<ChatDataSnapshot> =
    withTimeout(timeout) {
        get().await().map { it.toChatDataSnapshot(developerTracker) }
    }
