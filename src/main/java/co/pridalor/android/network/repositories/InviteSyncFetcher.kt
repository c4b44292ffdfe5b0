package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.invite.EventResponseJson
import com.pridalor.core.model.response.RawResponse
import h80.z_2

/**
 * Forwards inviteId and the optional string to inviteApi and returns its result unchanged.
 */
suspend fun InviteRepository.getInviteSync(
    inviteId: Long,
    it: String?
): z_2<RawResponse<EventResponseJson>> = inviteApi.getInviteSync(inviteId, it)
