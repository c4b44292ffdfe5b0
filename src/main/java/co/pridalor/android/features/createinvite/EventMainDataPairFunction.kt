/*
 * Suspending function object that returns its event and group item as a Pair, in that order,
 * unchanged.
 */
package co.pridalor.android.features.createinvite

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.items.GroupItem

/**
 * Combines the [Event] and [GroupItem].
 */
object EventMainDataPairFunction : suspend (Event, GroupItem) -> Pair<Event, GroupItem> {
    override suspend fun invoke(event: Event, item: GroupItem) =
        Pair(event, item)
}
