package co.pridalor.android.features.chat

import com.pridalor.core.model.poll.PollSettings

/**
 * Handles clicking create poll.
 * Emits a NavigateToPollBrowser event.
 *
 * @param pollSettings The poll settings passed along with the event
 */
internal suspend fun ChatViewModel.onClickCreatePollCoroutine(pollSettings: PollSettings) {
    // The current channelId is sent along with the settings.
    chatDeletedFlow.emit(ChatEvent.NavigateToPollBrowser(channelId, pollSettings))
}
