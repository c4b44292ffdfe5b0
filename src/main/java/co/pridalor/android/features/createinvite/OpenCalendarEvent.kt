/*
 * Opens the invite screen for the calendar event's id when an event is given and an intent can be
 * built for it. Otherwise it falls back to the event id of the item's plan.
 */
package co.pridalor.android.features.createinvite

import app.ui.items.InviteItem
import com.pridalor.core.model.event.Event

internal fun InviteFragment.openCalendarEvent(calendarEvent: Event?, item: InviteItem) {
    if (calendarEvent != null) {
        val inviteIntent =
            InviteActivity.createIntent(requireContext(), calendarEvent.irlEvent.eventId)
        if (inviteIntent != null) {
            startActivity(inviteIntent)
            return
        }
    }
    val inviteIntent =
        InviteActivity.createIntent(requireContext(), item.plan.eventId)
    startActivity(inviteIntent)
}
