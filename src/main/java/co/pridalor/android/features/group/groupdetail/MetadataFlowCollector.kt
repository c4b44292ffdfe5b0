package co.pridalor.android.features.group.groupdetail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Suspend block that collects metadata list flow and submits to adapter.
 */
internal class MetadataFlowCollector(
    private val flow: Flow<List<Any?>>,
    private val fragment: GroupDetailFragment
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collect() {
        val submitter = GroupMetadataSubmitter(fragment)
        // collectLatest cancels unfinished work for an older list, but submit does not suspend, so
        // each list reaches the adapter.
        flow.collectLatest { list -> submitter.submit(list) }
    }
}
