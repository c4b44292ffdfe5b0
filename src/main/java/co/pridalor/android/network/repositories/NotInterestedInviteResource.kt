/*
 * Marks an event as not interested. Before the request, loadFromDbSuspend removes the invite from
 * every explore section. After a successful save, the event is loaded once and pushed to
 * EventLiveData.
 */
package co.pridalor.android.network.repositories

import app.ui.state.EventLiveData
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response
import com.pridalor.core.repository.NetworkBoundResourceV2

class NotInterestedInviteResource(
    private val repository: InviteRepository,
    private val eventId: Long,
    private val eventKey: String?
): NetworkBoundResourceV2<Event?, RawResponse<Map<String, Any?>>>() {
    /**
     * The request carries only eventId; eventKey is not sent.
     */
    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any?>>>? =
        repository.inviteApi.markInviteNotInterested(eventId)

    override suspend fun loadFromDbSuspend(): Event? {
        eventKey?.let {
            repository.exploreDataSource.removeInviteFromAllSections(eventId)
        } ?: repository.exploreDataSource.removeInviteFromAllSections(eventId)

        // The result comes from the base class's loadFromDb, not from a local lookup here.
        return super.loadFromDb()
    }

    override suspend fun saveCallResult(response: RawResponse<Map<String, Any?>>?) {
        super.saveCallResult(response)

        // When loadEventOnce returns null, nothing is published.
        repository.inviteDataSource.loadEventOnce(eventId)?.let {
            EventLiveData.getInstance().updateInvite(it)
        }
    }
}
