/*
 * Emits the items list of each DataLoaded value downstream and skips null lists. Every value must
 * be DataLoaded, since any other type fails the cast.
 */
package co.pridalor.android.features.chat

import app.social.DataItem
import co.pridalor.android.features.chat.ChatViewModel.ReadDataState.DataLoaded
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullCollector(private val collector: FlowCollector<List<DataItem>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as DataLoaded).items?.let { collector.emit(it) }
    }
}
