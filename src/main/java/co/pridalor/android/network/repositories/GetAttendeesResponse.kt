package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.invite.AttendeesResponseJson
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

/**
 * The event id is sent as the API's inviteId parameter.
 */
private suspend fun InviteRepository.getAttendeesResponse(
    eventId: Long,
    query: String
): Response<RawResponse<AttendeesResponseJson>> = inviteApi.getInviteAttendees(
    inviteId = eventId,
    query = query
)
