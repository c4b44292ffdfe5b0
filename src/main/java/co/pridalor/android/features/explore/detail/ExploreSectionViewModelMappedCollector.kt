package co.pridalor.android.features.explore.detail

import com.pridalor.core.model.items.FriendItem
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the FriendItem entries of each upstream list.
class ExploreSectionViewModelMappedCollector(
    private val downstream: FlowCollector<List<FriendItem>>,
) : FlowCollector<List<*>> {
    /**
     * Nulls and other types are dropped; lists without matches still emit empty.
     */
    override suspend fun emit(value: List<*>) =
        downstream.emit(value.filterIsInstance<FriendItem>())
}
