/*
 * Sends chat events to a new ChatUiEventCollector each time and cancels any handler still running
 * when a newer event arrives.
 */
package co.pridalor.android.features.chat

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ChatUiEventsCollectLatest(val flow: Flow<ChatEvent>, private val chatFragment: ChatFragment) {
    suspend fun run() {
        flow.collectLatest { ChatUiEventCollector(chatFragment).emit(it) }
    }
}
