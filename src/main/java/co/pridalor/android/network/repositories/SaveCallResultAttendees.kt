/*
 * Saves an updated event and, when the calendar item has an event id, fetches its attendees
 * concurrently, returning both results in launch order once they finish.
 */
package co.pridalor.android.network.repositories

import app.chat.getSimpleClassName
import com.pridalor.android.core.data.entities.json.invite.EventJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.util.LogUtils

internal suspend fun CoroutineScope.saveCallResultAttendees(item: InviteRepository.AddToCalendar, it: InviteRepository, id: Long, json: EventJson): List<Any?> =
    mutableListOf<Deferred<Any?>>().apply {
        // The first list element is the updated event's irlEvent, or null when updateEvent returns
        // null.
        this.add(async {
            it.inviteDataSource.updateEvent(id, json)?.irlEvent
        })
        item.eventId?.let { id ->
            // Attendee refresh failures are logged and do not fail the save.
            this.add(async {
                try {
                    // Here id is item.eventId, shadowing the function's id parameter, and it is
                    // the InviteRepository argument.
                    it.getAttendees(id, "limit:10", false)
                } catch (exception: Throwable) {
                    LogUtils.error(getSimpleClassName(), "getAttendees", exception)
                }
            })
        }
    }.awaitAll()
