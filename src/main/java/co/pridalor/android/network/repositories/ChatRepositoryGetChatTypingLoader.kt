package co.pridalor.android.network.repositories

import app.chat.model.ChatDataChanged
import app.chat.model.DataChanged
import app.util.LogUtils

/**
 * Loads the typing data, logging any failure and returning null instead of throwing.
 */
internal suspend fun loadChatTypingSafely(
        repository: ChatRepository,
        chatKey: String,
        dataChanged: DataChanged
): ChatDataChanged? {
        return try {
                repository.loadChatTyping(chatKey, dataChanged)
        } catch (throwable: Throwable) {
                LogUtils.error(ChatRepository.TAG, "getChatTyping", throwable)
                null
        }
}
