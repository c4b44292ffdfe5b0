/*
 * Replaces the chat items flow value with the given unread messages.
 */
package co.pridalor.android.features.chat

import app.chat.model2.UnreadMessage

internal suspend fun publishInitialChats(model: ChatViewModel, chats: List<UnreadMessage>) {
    model.chatItemsFlow.value = chats
}
