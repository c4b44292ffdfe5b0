package co.pridalor.android.network.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.social.DataItem

class LocalRecommendEventsFlow(
    private val upstream: Flow<Any?>,
    private val repository: InviteRepository
) : Flow<List<DataItem>> {

    /**
     * Each upstream value is cast to LegacyExploreSection in the collector; other types throw.
     */
    override suspend fun collect(collector: FlowCollector<List<DataItem>>) {
        upstream.collect(LocalRecommendEventsCollector(collector, repository))
    }

}
