package co.pridalor.android.features.chat.usecases

import com.pridalor.core.model.event.Event
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.people.IRLUser

/** What a chat channel belongs to: the other user of a direct message, an event, a group, or nothing found. */
sealed class ChannelTypeResult {
    data class UserResult(val user: IRLUser) : ChannelTypeResult()

    data class EventResult(val event: Event) : ChannelTypeResult()

    data class GroupResult(val group: Group) : ChannelTypeResult()

    object NoEntityResult : ChannelTypeResult()
}
