/*
 * Unarchives a recent-chat entry, choosing the repository call from the item's concrete type. The
 * result is wrapped in a Result, so a thrown error, including the one for an unsupported type,
 * becomes a failure instead of propagating.
 */
package co.pridalor.android.features.recentchats.usecase

import app.directmessage.item.DirectMessageItem
import app.social.DataItem
import app.ui.items.InviteItem
import co.pridalor.android.network.repositories.ChatRepository
import com.pridalor.core.model.items.GroupItem

class UnarchiveChatUseCase constructor(
    private val chatRepository: ChatRepository,
) {
    suspend operator fun invoke(data: DataItem): Result<Boolean> =
        runCatching {
            // Invite chats use chatKey2 with planId, and groups use chatKey with id. Direct
            // messages use the nested chat key with the item id and have no null check.
            when (data) {
                is InviteItem -> data.chatKey2?.let {
                    chatRepository.unarchiveInviteChat(
                        it, data.planId
                    )
                }

                is GroupItem -> data.chatKey?.let {
                    chatRepository.unarchiveGroupChat(
                        it, data.id
                    )
                }

                is DirectMessageItem -> chatRepository.unarchiveDirectMessageChat(
                    data.directMessage.chatKey, data.id
                )

                else -> throw Exception("Failed to unarchive chat")
            }
            // A null chat key skips the call yet still returns success.
            true
        }
}
