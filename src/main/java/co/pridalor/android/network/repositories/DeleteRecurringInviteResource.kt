/*
 * Deletes either a single occurrence or the whole series of a recurring invite on the server. It
 * then hides the event locally and clears the unread count for its chat.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.NetworkBoundResourceV2
import retrofit2.Response
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class DeleteRecurringInviteResource(
    private val repository: InviteRepository,
    private val inviteId: Long,
    private val allOccurrences: Boolean
) : NetworkBoundResourceV2<Unit, RawResponse<Map<String, Any?>>>() {

    override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any?>>> {
        // A true allOccurrences flag sends "all", and false sends "this".
        return repository.recurringInviteApi.deleteRecurringInvite(inviteId, if (allOccurrences) "all" else "this")
    }

    override suspend fun saveCallResult(response: RawResponse<Map<String, Any?>>?) {
        super.saveCallResult(response)

        repository.inviteDataSource.setEventHidden(inviteId, allOccurrences)
        // Launched in GlobalScope on the IO dispatcher, so saveCallResult returns without waiting,
        // and a failure never reaches the caller.
        GlobalScope.launch(repository.ioDispatcher) {
            repository.chatDataSource.clearUnread(inviteId)
        }
    }
}
