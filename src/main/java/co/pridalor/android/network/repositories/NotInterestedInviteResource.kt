package co.pridalor.android.network.repositories

import app.ui.state.EventLiveData
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.repository.NetworkBoundResourceV2

class NotInterestedInviteResource(
    private val repository: InviteRepository,
    private val eventId: Long,
    private val eventKey: String?
): NetworkBoundResourceV2<RawResponse<Map<String, Any?>>, Event?>() {
    override suspend fun fetchFromNetwork(): ApiResult<RawResponse<Map<String, Any?>>> =
        repository.inviteApi.notInterestedInInvite(eventId)

    override suspend fun loadFromDbSuspend(): Event? {
        // removeEvent runs when eventKey is null, and also whenever the let block yields null.
        eventKey?.let {
            repository.exploreDataSource.removeEventByKey(it, eventId)
        } ?: repository.exploreDataSource.removeEvent(eventId)

        return super.loadFromDb()
    }

    override suspend fun saveCallResult(response: RawResponse<Map<String, Any?>>) {
        super.saveCallResult(response)

        // Observers are notified only if the event can still be loaded after the base save.
        repository.inviteDataSource.loadEventOnce(eventId)?.let {
            EventLiveData.getInstance().updateInvite(it)
        }
    }
}
