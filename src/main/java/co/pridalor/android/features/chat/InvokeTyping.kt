/*
 * Enqueues a background worker that tells the channel whether the user is typing.
 */
package co.pridalor.android.features.chat

import co.pridalor.chat.data.workers.NotifyUserTypingWorker

internal suspend fun invokeTyping(model: ChatViewModel, isTyping: Boolean) {
    NotifyUserTypingWorker.enqueue(
        model.appContext, model.channelId, isTyping
    )
}
