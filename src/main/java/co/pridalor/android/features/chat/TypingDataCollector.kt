/*
 * On each TypingEvent, reads the channel's current typing users from the repository and publishes
 * a TypingUIState of friend images and formatted names to connectionState. Other events leave the
 * state unchanged.
 */
package co.pridalor.android.features.chat

import app.chat.model.ChatDataChanged
import chatevents.TypingEvent
import kotlinx.coroutines.flow.FlowCollector
import app.chat.toImageData
import com.pridalor.core.model.user.Friend
import typing.TypingUIState

class TypingDataCollector(private val viewModel: ChatViewModel) : FlowCollector<ChatDataChanged> {
    override suspend fun emit(value: ChatDataChanged) {
        if (value is TypingEvent) {
            val typingUsers = viewModel.chatRepository.getTypingUsers(viewModel.channelId)
            // Only the first three typing users are resolved to friends
            val typingUserImages = viewModel.friendsRepository.toFriends(typingUsers.take(3))

            // With five typers, images come from at most the first three, but formatTypers still
            // gets all five. If none of those three resolve to friends, the state is cleared.
            if (typingUserImages.isNotEmpty()) {
                viewModel.connectionState.value =
                    TypingUIState(
                        typingUserImages.map(Friend::toImageData),
                        viewModel.nameFormatter.formatTypers(typingUsers)
                    )
            } else {
                viewModel.connectionState.value = null
            }
        }
    }
}
