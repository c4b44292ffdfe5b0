/*
 * Emits the chat-not-found screen event on the deleted-chat flow.
 */
package co.pridalor.android.features.chat

internal suspend fun observeChatDeleted(model: ChatViewModel) {
    model.chatDeletedFlow.emit(ChatScreenEvent.ShowChatNotFound)
}
