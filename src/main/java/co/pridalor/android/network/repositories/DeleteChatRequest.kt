package co.pridalor.android.network.repositories

import com.pridalor.core.model.items.ChatChannelItem

/**
 * @details Performs the request to delete a chat from the server
 */
internal suspend fun deleteChatRequest(
    repository: ChatRepository,
    chat: String?,
    chatChannelItem: ChatChannelItem
) = repository.chatApi.deleteMessage(
    chat = chat,
    typeZeroObjectId = chatChannelItem.typeZeroObjectId,
    typeDirectObjectId = chatChannelItem.directObjectId,
    typeGroupObjectId = chatChannelItem.groupObjectId,
    threadId = chatChannelItem.threadId
)
