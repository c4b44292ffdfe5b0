package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.invite.EventResponseJson
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

/** Sends the recurring invite parameters to the recurring-invite API. */
class RecurringInviteCall(
    private val repository: InviteRepository,
    private val params: Map<String, Any?>,
) {
    /**
     * Returns the raw Retrofit response, so callers must check success and body themselves.
     */
    suspend operator fun invoke(): Response<RawResponse<EventResponseJson>> =
        repository.recurringInviteApi.createRecurringInvite(params)
}
