/*
 * A flow that collects its source through FilterIsInstanceCollector, so each collector sees only
 * the DataLoaded values.
 */
package co.pridalor.android.features.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(private val flow: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect(FilterIsInstanceCollector(collector))
    }
}
