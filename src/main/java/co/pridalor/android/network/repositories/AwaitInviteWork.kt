/*
 * Runs the event save and the attendee fetch for one event concurrently in the caller's scope and
 * returns both results once both finish.
 */
package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.invite.EventJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.social.DataItem

private suspend fun CoroutineScope.awaitInviteWork(
    repository: InviteRepository,
    eventId: Long,
    json: EventJson,
    items: List<DataItem>
): List<Any> {
    val saveEventDeferred = async { repository.saveEventToDataBase(eventId, json, items) }
    val getAttendeeDeferred = async { repository.getAttendees(eventId, items) }
    // awaitAll keeps list order, so index 0 is the save result and index 1 the attendees; it
    // throws on the first failure.
    return listOf(saveEventDeferred, getAttendeeDeferred).awaitAll()
}
