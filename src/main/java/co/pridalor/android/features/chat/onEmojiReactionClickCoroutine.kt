package co.pridalor.android.features.chat

/**
 * Handles click on an emoji reaction in a chat message.
 * 
 * @param emoji The emoji string that was clicked
 */
internal suspend fun ChatViewModel.onEmojiReactionClickCoroutine(emoji: String) {
    // The emoji also feeds the title lookup. lastEventTime comes from lastUpdateTime here, not
    // event.
    processChatEvent(
        ChatEvent.ShowReactionSheet(
            emoji = emoji,
            announcementTitle = getResolvedChatName(emoji),
            unreadCount = unreadCount,
            lastEventTime = lastUpdateTime
        )
    )
}
