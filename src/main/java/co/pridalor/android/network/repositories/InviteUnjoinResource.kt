/*
 * Marks the current user as not attending an invite. loadFromDbSuspend writes a changed attendee
 * status locally and keeps the value it replaced, and onFetchFailed writes that value back if the
 * request fails. On success, saveCallResult leaves the event locally, and processResponseSuspend
 * reloads the event and publishes it.
 */
package co.pridalor.android.network.repositories

import app.chat.resolveFlags
import app.repository.ApiSuccessResponse
import app.ui.state.EventLiveData
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.request.InviteActionRequest
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.NetworkBoundResourceV2
import retrofit2.Response

class InviteUnjoinResource(
    private val repository: InviteRepository,
    private val inviteId: Long,
    private val notify: Boolean,
) : NetworkBoundResourceV2<Event, RawResponse<Map<String, Any?>>>() {
    // Status before the local update, restored when the request fails
    private var cachedCount: Int? = null

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any?>>>? {
        val request = InviteActionRequest(inviteId, notify)
        return repository.inviteApi.markInviteUnattending(request)
    }

    override suspend fun loadFromDbSuspend(): Event? {
        // The count for this invite and the current user is stored in cachedCount before anything
        // changes, so onFetchFailed can restore it.
        var currentStatus = repository.inviteDataSource.countInvites(inviteId, repository.userDataSource.getCurrentUserId(), true)
        cachedCount = currentStatus
        // The new status is derived from the saved value through resolveFlags(4), not read again.
        currentStatus = cachedCount.resolveFlags(4)
        repository.inviteDataSource.updateAttendeeStatus(inviteId, currentStatus, notify)
        // The event is returned after the local status write, so it already shows the change.
        return repository.inviteDataSource.getEventRemote(inviteId)
    }

    override suspend fun onFetchFailed() {
        super.onFetchFailed()
        val newStatus = cachedCount
        // Null means loadFromDbSuspend never stored a value, so nothing is written back.
        if (newStatus == null) {
            return
        }
        repository.inviteDataSource.updateAttendeeStatus(inviteId, newStatus, notify)
    }

    override suspend fun processResponseSuspend(response: ApiSuccessResponse<RawResponse<Map<String, Any?>>>): Event? {
        // The response body is ignored. The event comes from getEventFromServer and is pushed to
        // EventLiveData only when one is found.
        val event = repository.inviteDataSource.getEventFromServer(inviteId)
        if (event != null) {
            EventLiveData.getInstance().updateInvite(event)
        }
        return event
    }

    public override suspend fun saveCallResult(response: RawResponse<Map<String, Any?>>?) {
        super.saveCallResult(response)
        // The base handling runs first, then the event is left locally.
        repository.inviteDataSource.leaveEvent(inviteId)
    }
}
