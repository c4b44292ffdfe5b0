package co.pridalor.android.features.chat

import com.pridalor.core.model.user.Friend
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects friend updates: passes each one to the recording session and then
 * applies the direct message stored for [friendId], if any.
 */
internal class FriendStatusCollector(private val model: ChatViewModel, private val friendId: Long) : FlowCollector<Friend> {
    override suspend fun emit(friend: Friend) {
        // Both the update and the view model callbacks run on ioDispatcher. emit suspends until
        // they finish.
        withContext(model.ioDispatcher) {
            model.recordingSession.updateFriend(friend)
            val directMessage = model.directMessagesRepository.getCachedDirectMessage(friendId)
            // With no cached message for friendId, the current direct message is left as it was.
            directMessage?.let {
                model.setCurrentDirectMessage(it)
                model.onDirectMessageChanged(it)
            }
        }
    }
}
