/*
 * Forwards each emitted chat timestamp, as a Long, to the user repository's activity check, and
 * skips null timestamps.
 */
package co.pridalor.android.viewmodel

import chat.ChatTimestamp
import kotlinx.coroutines.flow.FlowCollector

class NotificationSeenCollector(private val viewModel: MainViewModel) : FlowCollector<ChatTimestamp> {
    override suspend fun emit(value: ChatTimestamp) {
        viewModel.userRepository.checkHasActivity(value.timestamp?.toLong() ?: return)
    }
}
