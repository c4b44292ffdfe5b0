/*
 * Deletes one attendee from an event's invite over the network and then from local storage. The
 * fetch passes eventId, userId and removeSelf straight to the API, and processResponse discards
 * the body, so the resource yields null rather than data.
 */
package co.pridalor.android.network.repositories

import retrofit2.Response
import app.repository.ApiSuccessResponse
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.NetworkBoundResourceV2

/**
 * Removes the given [userId] from the invite related to the given [eventId].
 */
class RemoveUserInInviteResource(
        private val repository: InviteRepository,
        private val eventId: Long,
        private val userId: Long,
        private val removeSelf: Boolean
) : NetworkBoundResourceV2<Nothing?, RawResponse<Map<String, Any>>>() {

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any>>>? {
        return repository.inviteApi.deleteInviteAttendee(eventId, userId, removeSelf)
    }

    override fun processResponse(response: ApiSuccessResponse<RawResponse<Map<String, Any>>>): Nothing? {
        return null
    }

    override suspend fun saveCallResult(response: RawResponse<Map<String, Any>>?) {
        // The base save runs first, and only after it is the stored invite for this event and user
        // removed.
        super.saveCallResult(response)
        repository.inviteDataSource.removeInvite(eventId, userId)
    }

}
