/*
 * Turns adapter insert events into a cold Flow of start positions. Collecting it registers an
 * observer, and ending or cancelling collection unregisters it.
 */
package com.pridalor.ui.extentions

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun RecyclerView.Adapter<*>.itemRangeInsertedStream(): Flow<Int> = callbackFlow {
    // trySend does not suspend. If the channel cannot take a position, that position is dropped
    // and the result is ignored.
    val dataObserver = createDataObserver(this::trySend)

    registerAdapterDataObserver(dataObserver)

    awaitClose {
        unregisterAdapterDataObserver(dataObserver)
    }
}

private fun CoroutineScope.createDataObserver(onInsert: (Int) -> Unit) = ItemRangeInsertObserver(
        scope = this@createDataObserver,
        onInsert = onInsert,
)
