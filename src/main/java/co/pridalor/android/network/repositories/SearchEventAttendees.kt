package co.pridalor.android.network.repositories

import chat.toStatusName
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.core.model.response.RawResponse
import h80.z_2

/**
 * Results are limited to this event and the attendee statuses in scope. The query goes through
 * unchanged as the filter.
 */
private suspend fun InviteRepository.searchEventAttendees(
    scope: AttendeesScope,
    query: String
): z_2<RawResponse<SearchUsersResponseJson>> = chatApi.searchAttendee(
    eventId = scope.eventId.value,
    status = scope.scopeFlags.toStatusName(),
    filter = query
)
