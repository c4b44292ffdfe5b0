/*
 * Marks an invite as "next time" with the same optimistic flow as JoinInviteResource, but it calls
 * markInviteNextTime and derives the local status with resolveFlags(128). Before the request, the
 * current countInvites value is saved in count. onFetchFailed writes that value back. On success,
 * processResponseSuspend publishes the server copy of the event. It does not override
 * saveCallResult, so it deletes no local event itself.
 */
package co.pridalor.android.network.repositories

import app.repository.ApiSuccessResponse
import app.ui.state.EventLiveData
import app.chat.resolveFlags
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.request.InviteActionRequest
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response
import com.pridalor.core.repository.NetworkBoundResourceV2

class NextTimeInviteResource(
    private val repository: InviteRepository,
    private val eventId: Long,
    private val isGoing: Boolean
): NetworkBoundResourceV2<Event?, RawResponse<Map<String, Any?>>>() {
    /**
     * Null until loadFromDbSuspend runs, and that is the only place it is set.
     */
    private var count: Int? = null

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any?>>>? {
        val apiResult = repository.inviteApi.markInviteNextTime(InviteActionRequest(eventId, isGoing))
        return apiResult
    }

    override suspend fun loadFromDbSuspend(): Event? {
        // The previous status is kept so a failed request can restore it
        count = repository.inviteDataSource.countInvites(eventId, repository.userDataSource.getCurrentUserId(), true)
        // resolveFlags takes the nullable count directly, so null is passed through to it.
        val resolvedFlag = count.resolveFlags(128)
        repository.inviteDataSource.updateAttendeeStatus(eventId, resolvedFlag, isGoing)

        val event = repository.inviteDataSource.getEventRemote(eventId)
        return event
    }

    // Restores the status saved before the request
    override suspend fun onFetchFailed() {
        super.onFetchFailed()
        // When count is null nothing is restored.
        count?.let { count ->
            repository.inviteDataSource.updateAttendeeStatus(eventId, count, isGoing)
        }
    }

    override suspend fun processResponseSuspend(response: ApiSuccessResponse<RawResponse<Map<String, Any?>>>): Event? {
        val event = repository.inviteDataSource.getEventFromServer(eventId)
        // Only a non-null event from getEventFromServer reaches EventLiveData.
        event?.let { EventLiveData.getInstance().updateInvite(event) }

        return event
    }
}
