/*
 * Builds an EventData from the event and group pair and lists, then sets the view model's edit
 * flag from the built data.
 */
package co.pridalor.android.features.createinvite

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.PeopleAttendingStatus
import eventdata.EventData
import app.social.DataItem

/**
 * Used to combine various data items.
 */
fun CombineDataItems(
    pair: Pair<Event, GroupItem>,
    invitees: List<DataItem>,
    attendingStatuses: List<PeopleAttendingStatus>,
    groups: List<Group>,
    exploreSection: LegacyExploreSection?,
    viewModel: EventViewModel,
): EventData {
    return EventData(pair.first, pair.second, invitees, attendingStatuses, groups).apply {
        viewModel.setCanEdit(plans.isNotEmpty())

        // A null explore section counts as empty too, so non-empty plans with no section still end
        // with edit set to false.
        if (exploreSection?.events.isNullOrEmpty())
            viewModel.setCanEdit(false)
    }
}
