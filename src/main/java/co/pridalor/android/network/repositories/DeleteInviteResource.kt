/*
 * Deletes an invite on the server, then deletes the event with the same id from local storage. The
 * resource produces no value, since processResponse always returns null.
 */
package co.pridalor.android.network.repositories

import app.repository.ApiSuccessResponse
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.NetworkBoundResourceV2
import retrofit2.Response

internal class DeleteInviteResource(
    private val repository: InviteRepository,
    private val inviteId: Long
) : NetworkBoundResourceV2<Unit, RawResponse<Map<String, Any?>>>() {

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any?>>> {
        // The invite id doubles as the local event id passed to deleteEventById.
        return repository.inviteApi.deleteInvite(inviteId)
    }

    override suspend fun saveCallResult(response: RawResponse<Map<String, Any?>>?) {
        super.saveCallResult(response)

        // Runs after the base save, even when the response is null: the invite is deleted locally too.
        repository.inviteDataSource.deleteEventById(inviteId)
    }

    override fun processResponse(response: ApiSuccessResponse<RawResponse<Map<String, Any?>>>) = null

}
