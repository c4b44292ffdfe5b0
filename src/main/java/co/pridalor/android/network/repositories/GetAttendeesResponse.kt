package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.invite.AttendeesResponseJson
import com.pridalor.core.model.response.RawResponse
import h80.z_2

/**
 * The event id is sent as the API's inviteId parameter.
 */
private suspend fun InviteRepository.getAttendeesResponse(
    eventId: Long,
    query: String
): z_2<RawResponse<AttendeesResponseJson>> = inviteApi.getInviteAttendees(
    inviteId = eventId,
    query = query
)
