/*
 * Builds a chat options event from the long-pressed item and the view model's current state, then
 * hands it to processChatEvent.
 */
package co.pridalor.android.features.chat

import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.items.ChatItem

/**
 * Handles long press on a chat.
 * 
 * @param item The ChatItem that was long pressed
 */
internal suspend fun ChatViewModel.onChatLongPressCoroutine(item: ChatItem) {
    // The sender may be null, in which case isUserBlocked receives a null id.
    val friend = item.data.sender
    // isGroup is true whenever permissions is non-null, and the cast expects permissionState's
    // value to be a PermissionState.
    processChatEvent(
        ChatEvent.ShowChatOptions(
            item = item,
            unreadCount = unreadCount,
            lastEventTime = event,
            announcementTitle = getResolvedChatName(item.data.chatName),
            isUserBlocked = isUserBlocked(friend?.id),
            isReplayMode = isReloadPending(),
            isGroup = permissions != null,
            membershipStatus = permissionState.value as PermissionState,
        )
    )
}
