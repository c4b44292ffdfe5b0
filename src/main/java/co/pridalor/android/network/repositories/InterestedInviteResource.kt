/*
 * Sends an interested or uninterested mark for an invite to the server and keeps the local
 * attendee status in step with it. loadFromDbSuspend saves the current attendee count in
 * pendingCount, writes a status derived from that count and returns the stored event.
 * fetchFromNetwork picks the endpoint by the interested flag. onFetchFailed writes the saved count
 * back, and processResponseSuspend re-reads the event and can push it to EventLiveData.
 * pendingCount is the only state these overrides share.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.response.RawResponse
import retrofit2.Response
import app.chat.resolveFlags
import app.repository.ApiSuccessResponse
import app.ui.state.EventLiveData
import com.pridalor.core.model.request.InviteActionRequest
import com.pridalor.core.repository.NetworkBoundResourceV2

internal class InterestedInviteResource(
    private val inviteId: Long,
    private val attending: Boolean,
    private val repository: InviteRepository,
    private val updateLiveData: Boolean,
    private val interested: Boolean
) : NetworkBoundResourceV2<Any, RawResponse<Map<String, Any?>>>() {

    /**
     * Built once at construction and reused by both endpoints.
     */
    private val actionRequest = InviteActionRequest(inviteId, attending)
    /**
     * Null until loadFromDbSuspend has run, and while null onFetchFailed restores nothing.
     */
    private var pendingCount: Int? = null

    /**
     * When interested is false, the uninterested endpoint gets the same request.
     */
    override suspend fun fetchFromNetwork() =
        if (interested) repository.inviteApi.markInviteInterested(actionRequest)
        else repository.inviteApi.markInviteUninterested(actionRequest)

    override suspend fun loadFromDbSuspend(): Any? {
        // Remember the current value so it can be restored if the request fails
        pendingCount = repository.getAttendeeCount(inviteId)
        repository.inviteDataSource.updateAttendeeStatus(
            inviteId,
            pendingCount.resolveFlags(16),
            attending
        )

        return repository.inviteDataSource.getEventRemote(inviteId)
    }

    override suspend fun onFetchFailed() {
        super.onFetchFailed()
        // Skipped when no count was recorded, so the stored status is then left as
        // loadFromDbSuspend wrote it.
        pendingCount?.let { pc ->
            repository.inviteDataSource.updateAttendeeStatus(inviteId, pc, attending)
        }
    }

    override suspend fun processResponseSuspend(response: ApiSuccessResponse<RawResponse<Map<String, Any?>>>): Any? {
        // The event is reloaded through getEventFromServer, and the response body is not read
        // here.
        val event = repository.inviteDataSource.getEventFromServer(inviteId)

        event?.let {
            // The push happens only when updateLiveData is set and the event is non-null. The
            // event is returned either way.
            if (updateLiveData) {
                EventLiveData.getInstance().updateInvite(it)
            }
        }

        return event
    }
}
