/*
 * Archives a recent-chat entry by picking the repository call that matches the item's concrete
 * type, then flags the archived chats as updated. Any thrown error, including the one for an
 * unsupported type, comes back as a failed Result instead of propagating.
 */
package co.pridalor.android.features.recentchats.usecase

import app.directmessage.item.DirectMessageItem
import app.social.DataItem
import app.ui.items.InviteItem
import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.model.items.GroupItem

class ArchiveChatUseCase constructor(
    private val chatRepository: ChatRepository,
) {
    suspend operator fun invoke(data: DataItem): Result<Boolean> =
        runCatching {
            // Invite and group items are archived only when their nullable chat key is present;
            // direct messages always pass their nested key.
            when (data) {
                is InviteItem -> data.chatKey2?.let { chatRepository.archiveInviteChat(it, data.planId) }

                is GroupItem -> data.chatKey?.let { chatRepository.archiveGroupChat(it, data.id) }

                is DirectMessageItem -> chatRepository.archiveDirectMessageChat(data.directMessage.chatKey, data.id)

                else -> throw Exception("Failed to archive chat")
            }
            // Reached even when the chat key was null and nothing was archived.
            chatRepository.setArchivedChatsUpdated(true)
            true
        }
}
