/*
 * Exposes an upstream flow of resources as a flow of their data, unwrapping each item through
 * SuggestionsMapCollector on every collection.
 */
package co.pridalor.android.features.createinvite

import com.pridalor.core.model.event.SuggestionsData
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuggestionsFlow(
    private val upstream: Flow<Resource<SuggestionsData>>
) : Flow<SuggestionsData> {
    override suspend fun collect(collector: FlowCollector<SuggestionsData>) {
        upstream.collect(SuggestionsMapCollector(collector))
    }
}
