/*
 * Mutes the event's chat until the given date, then stores a fresh attendee count in the model
 * state, and reports the outcome to a LiveData scope as success with no data or as an error.
 */
package co.pridalor.android.features.createinvite

import androidx.lifecycle.LiveDataScope
import com.pridalor.core.repository.Resource
import java.util.Date

class MuteAction(
    private val model: EventViewModel,
    private val mutedUntil: Date,
    private val muted: Boolean?,
    private val result: LiveDataScope<Resource<Void>>
) {
    suspend operator fun invoke() {
        try {
            model.chatRepository.muteChat(model.eventId, mutedUntil, muted)
            val count = model.inviteRepository.getInviteCountForUser(model.eventId)
            // Success is emitted only after awaitSaveState returns, so a failure in any step
            // before it yields an error result instead.
            model.awaitSaveState(model.state.copy(attendeeCount = count))
            result.emit(Resource.success(null))
        } catch (throwable: Throwable) {
            result.emit(Resource.error(throwable))
        }
    }
}
