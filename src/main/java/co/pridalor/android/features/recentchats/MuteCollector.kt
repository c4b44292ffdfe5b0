/*
 * Mutes a chat-list item until the given date and reports progress on a LiveData scope: first
 * loading, then success or error. The repository is updated before the item's local pivot, so the
 * in-memory copy changes only when the repository call returns without throwing.
 */
package co.pridalor.android.features.recentchats

import androidx.lifecycle.LiveDataScope
import app.directmessage.item.ChatItem2
import app.directmessage.item.DirectMessageItem
import app.social.DataItem
import app.ui.items.InviteItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.repository.Resource
import java.util.Date

internal class MuteCollector(
    private val item: DataItem,
    private val viewModel: RecentChatsViewModel,
    private val date: Date,
) {
    suspend operator fun invoke(collector: LiveDataScope<Resource<Void?>>) {
        collector.emit(Resource.loading(null))

        // Any throwable from the repository or pivot updates becomes an error resource instead of
        // propagating.
        try {
            when (item) {
                is InviteItem -> {
                    // Invites are muted by their event id, and the event's pivot is updated only
                    // when it is present.
                    viewModel.chatRepository.muteEvent(item.event.id, date)
                    item.event.pivot?.mute(date)
                }
                is GroupItem -> {
                    // The cast to ChatItem2 throws if the item is not one, and the catch below
                    // reports that as an error.
                    viewModel.chatRepository.muteChat(item as ChatItem2, date)
                    item.pivot?.mute(date)
                }
                is DirectMessageItem -> {
                    viewModel.chatRepository.muteChat(item as ChatItem2, date)
                    item.directMessage.currentUserPivot?.mute(date)
                }
                else -> {
                    // Items that cannot be muted end as an error without a cause
                    collector.emit(Resource.error(null))
                    return
                }
            }

            collector.emit(Resource.success(null))
        } catch (t: Throwable) {
            collector.emit(Resource.error(t))
        }
    }
}
