/*
 * Fetches an invite's event through the repository's data source, skipping the lookup entirely
 * when the id is null.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.event.Event

suspend fun InviteRepository.getInviteLocal(inviteId: Long?): Event? = inviteId?.let {
    inviteDataSource.getEventRemote(inviteId)
}
