package co.pridalor.android.network.repositories

import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson

internal suspend fun saveChatMessage(
  repository: ChatRepository,
  channelId: String,
  sync: Boolean,
  pendingMessageId: String?,
  chatMessageJson: ChatMessageJson,
  chatIndicatorTtlMillis: Long,
  channelUpdatedAt: Long
): String? {
  // A null id means nothing was stored, so the first chat key is left alone.
  val messageId = repository.getChatDataSource().sendMessageJson(
    channelId,
    pendingMessageId,
    chatMessageJson,
    chatIndicatorTtlMillis,
    channelUpdatedAt,
    sync
  ) ?: return null

  // The stored message id is recorded as the first key, with or without a pending id.
  run {
    val channelItem = repository.getChannelItem(channelId)
    val firstChatKey = channelItem?.firstChatKey
    // A missing or placeholder first key is replaced by the stored message id
    if (channelItem != null && (firstChatKey == null || firstChatKey == "000-000-000-000")) {
      repository.setFirstChatKey(channelId, messageId)
    }
  }

  return messageId
}
