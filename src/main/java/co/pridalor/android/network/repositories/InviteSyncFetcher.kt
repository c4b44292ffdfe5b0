/*
 * Passes an invite request straight to the repository's API and hands back the raw Retrofit
 * response, so callers inspect status and body themselves.
 */
package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.invite.EventResponseJson
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response

/**
 * The nullable string goes through unchanged as the API call's second argument.
 */
suspend fun InviteRepository.getInviteSync(
    inviteId: Long,
    it: String?
): Response<RawResponse<EventResponseJson>> = inviteApi.getInviteSync(inviteId, it)
