/*
 * Forwards each resource's data to the wrapped collector; the unchecked cast lets a null data
 * value through even though the collector is typed non-null.
 */
package co.pridalor.android.features.createinvite

import com.pridalor.core.model.event.SuggestionsData
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.FlowCollector

class SuggestionsMapCollector(private val collector: FlowCollector<SuggestionsData>) :
    FlowCollector<Resource<SuggestionsData>> {
    override suspend fun emit(value: Resource<SuggestionsData>) {
        @Suppress("UNCHECKED_CAST")
        (collector as FlowCollector<SuggestionsData?>).emit(value.data)
    }
}
