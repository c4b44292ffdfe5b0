/*
 * Wraps an untyped list flow so that, on each collection, every upstream list reaches the
 * collector reduced to its FriendItem entries.
 */
package co.pridalor.android.features.explore.detail

import com.pridalor.core.model.items.FriendItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExploreSectionViewModelMappedFlow(private val upstream: Flow<List<*>>) :
    Flow<List<FriendItem>> {
    override suspend fun collect(collector: FlowCollector<List<FriendItem>>) =
        upstream.collect(ExploreSectionViewModelMappedCollector(collector))
}
