/*
 * Wraps a downstream collector and passes on only values that are DataLoaded, dropping every other
 * value without emitting.
 */
package co.pridalor.android.features.chat

import co.pridalor.android.features.chat.ChatViewModel.ReadDataState.DataLoaded
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is DataLoaded) {
            collector.emit(value)
        }
    }
}
