/*
 * Collects view states in order and renders each one fully through ChatViewStateCollector before
 * taking the next.
 */
package co.pridalor.android.features.chat

import chat.ChatViewState
import kotlinx.coroutines.flow.Flow

class ChatViewStateCollectWhenStarted(val flow: Flow<ChatViewState>, private val chatFragment: ChatFragment) {
    suspend fun run() {
        flow.collect(ChatViewStateCollector(chatFragment))
    }
}
