package co.pridalor.android.features.group.groupdetail

import com.pridalor.core.model.event.Event

/**
 * The event list itself is unused; any change just reruns validateDataChanged.
 */
internal suspend fun GroupDetailViewModel.onGroupEventsChanged(
    it: List<Event>
) = validateDataChanged()
