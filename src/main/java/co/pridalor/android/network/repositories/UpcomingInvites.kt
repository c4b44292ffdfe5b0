/*
 * Builds a map from each invite's date2 to the invites converted from the given events; the
 * HashMap keeps no order among dates.
 */
package co.pridalor.android.network.repositories

import app.ui.items.InviteItem
import com.pridalor.core.model.event.Event
import java.util.Date
import java.util.HashMap

suspend fun GroupRepository.upcomingInvitesMap(events: List<Event>): HashMap<Date, ArrayList<InviteItem>> {
    var sortedInvites = HashMap<Date, ArrayList<InviteItem>>()

    events.forEach {
        groupDataSource.convertEventToMessages(it).forEach { invite ->
            val list = sortedInvites[invite.date2]
            // Invites sharing a date2 are appended in conversion order, and an empty event list
            // gives an empty map.
            if (list != null) {
                list.add(invite)
            } else {
                sortedInvites[invite.date2] = arrayListOf(invite)
            }
        }
    }

    return sortedInvites
}
