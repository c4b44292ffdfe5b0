package co.pridalor.android.network.repositories

import retrofit2.Response
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.NetworkBoundResourceV2

/**
 * Reports the invite of the given [eventId] and deletes its stored invites.
 *
 * @param message the text message to add to the report, if any.
 */
class ReportInviteResource(
        private val repository: InviteRepository,
        private val eventId: Long,
        private val message: String?
) : NetworkBoundResourceV2<Any, RawResponse<Map<String, Any>>>() {

    override suspend fun loadFromDbSuspend(): Any? {
        // A null message skips the local report step.
        if (message != null) {
            repository.exploreDataSource.removeInviteFromAllSections(eventId)
        }
        return super.loadFromDb()
    }

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any>>>? {
        // Only the event id is sent; the message is handled locally.
        return repository.inviteApi.reportInvite(eventId)
    }

    override suspend fun saveCallResult(response: RawResponse<Map<String, Any>>?) {
        // The event's stored invites are deleted after the base save.
        super.saveCallResult(response)
        repository.inviteDataSource.deleteEventInvites(eventId)
    }
}
