/*
 * A flow that exposes the non-null item lists of its source's DataLoaded values by collecting
 * through MapNotNullCollector.
 */
package co.pridalor.android.features.chat

import app.social.DataItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapNotNullFlow(private val flow: Flow<*>) : Flow<List<DataItem>> {
    override suspend fun collect(collector: FlowCollector<List<DataItem>>) {
        flow.collect(MapNotNullCollector(collector))
    }
}
