/*
 * Sends a remove-invite request for one event and clears that event's local invite data. The
 * network hook sends apply-all params built from eventId and clearCache, and the save hook clears
 * stored invites after the base save.
 */
package co.pridalor.android.network.repositories

import app.event.ui.InviteRequestParams
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.NetworkBoundResourceV2
import retrofit2.Response

/**
 * Removes the user from the plans of an event and clears the event's stored invites.
 */
class RemoveFromPlansResource(
        private val repository: InviteRepository,
        private val eventId: Long,
        private val clearCache: Boolean
) : NetworkBoundResourceV2<Any, RawResponse<Map<String, Any>>>() {

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any>>>? {
        val params = InviteRequestParams.instance.buildApplyAllParams(eventId, clearCache)
        return repository.inviteApi.removeInvite(params)
    }

    override suspend fun loadFromDbSuspend(): Any? {
        // With clearCache false the load hook goes straight to the base load; with true it wipes
        // this event's cache first.
        if (clearCache) {
            repository.inviteDataSource.clearEventCache(eventId)
        }
        return super.loadFromDbSuspend()
    }

    override suspend fun saveCallResult(response: RawResponse<Map<String, Any>>?) {
        super.saveCallResult(response)
        repository.inviteDataSource.clearInvites(eventId)
    }
}
