/*
 * Marks the current user as attending an event with an optimistic local update. loadFromDbSuspend
 * writes a new attendee status before fetchFromNetwork sends the request. On success,
 * saveCallResult deletes the stored event, and processResponseSuspend reads it from the server and
 * pushes it to EventLiveData. The value read by countInvites is held in count so that
 * onFetchFailed can write it back.
 */
package co.pridalor.android.network.repositories

import app.repository.ApiSuccessResponse
import app.ui.state.EventLiveData
import app.chat.combineFlags
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.request.InviteActionRequest
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response
import com.pridalor.core.repository.NetworkBoundResourceV2

class JoinInviteResource(
    private val repository: InviteRepository,
    private val eventId: Long,
    private val isGoing: Boolean
): NetworkBoundResourceV2<Event?, RawResponse<Map<String, Any?>>>() {
    /**
     * Null until loadFromDbSuspend sets it. It is the value that onFetchFailed writes back.
     */
    private var count: Int? = null

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any?>>>? {
        val apiResult = repository.inviteApi.markInviteAttending(InviteActionRequest(eventId, isGoing))
        return apiResult
    }

    override suspend fun loadFromDbSuspend(): Event? {
        // The previous status is kept so a failed request can restore it
        count = repository.inviteDataSource.countInvites(eventId, repository.userDataSource.getCurrentUserId(), true)
        // combineFlags is called on the nullable count, so it receives null when countInvites
        // returns none.
        val resolvedFlag = count.combineFlags(4)
        repository.inviteDataSource.updateAttendeeStatus(eventId, resolvedFlag, isGoing)

        val event = repository.inviteDataSource.getEventRemote(eventId)
        return event
    }

    // Restores the status saved before the request
    override suspend fun onFetchFailed() {
        super.onFetchFailed()
        // When count is null the optimistic status stays in place.
        count?.let { count ->
            repository.inviteDataSource.updateAttendeeStatus(eventId, count, isGoing)
        }
    }

    override suspend fun processResponseSuspend(response: ApiSuccessResponse<RawResponse<Map<String, Any?>>>): Event? {
        val event = repository.inviteDataSource.getEventFromServer(eventId)
        // A null event is neither published nor replaced; it is returned as is.
        event?.let { EventLiveData.getInstance().updateInvite(event) }

        return event
    }

    override suspend fun saveCallResult(response: RawResponse<Map<String, Any?>>?) {
        super.saveCallResult(response)
        // Runs after the base save, so the local copy of the event is removed.
        repository.inviteDataSource.deleteEventById(eventId)
    }
}
