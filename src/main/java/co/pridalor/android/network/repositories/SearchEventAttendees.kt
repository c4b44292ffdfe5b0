package co.pridalor.android.network.repositories

import chat.toStatusName
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

/**
 * Results are limited to this event and the attendee statuses in scope. The query goes through
 * unchanged as the filter.
 */
private suspend fun InviteRepository.searchEventAttendees(
    scope: AttendeesScope,
    query: String
): Response<RawResponse<SearchUsersResponseJson>> = chatApi.searchAttendee(
    eventId = scope.eventId.value,
    status = scope.scopeFlags.toStatusName(),
    filter = query
)
