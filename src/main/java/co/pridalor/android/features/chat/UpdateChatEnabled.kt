/*
 * Sets whether sending is enabled from the event's chat-disable setting and the compact flag on
 * the attendee's status.
 */
package co.pridalor.android.features.chat

import app.chat.hasCompactFlag
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLInviteAttendee

internal suspend fun updateChatEnabled(
    event: Event,
    model: ChatViewModel,
    attendee: IRLInviteAttendee?
) {
    // With a null attendee, the current value stays unchanged.
    attendee?.let { a ->
        val chatDisable = event.irlEvent.isChatDisable
        val attendeeCompactFlag = a.status.hasCompactFlag()
        model._sendEnabled.value = !chatDisable && !attendeeCompactFlag
    }
}
