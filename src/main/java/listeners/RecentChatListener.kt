package listeners

import androidx.recyclerview.widget.RecyclerView
import app.directmessage.item.ChatItem
import app.social.DataItem
import app.ui.items.InviteItem

/**
 * What the chats tab does with its rows: a bound row, a tap on an event's or a group's chat, and
 * the swipe buttons (mute/unmute, archive/unarchive). Written from RecentChatsFragment, which
 * implements it, and the adapter and row holder, which call it.
 */
interface RecentChatListener {
    fun onItemBound(holder: RecyclerView.ViewHolder)

    fun onMuteClick(dataItem: DataItem, position: Int)

    fun onUnmuteClick(dataItem: DataItem, position: Int)

    fun onArchiveClick(dataItem: DataItem)

    fun onUnarchiveClick(dataItem: DataItem)

    fun onInviteClick(invite: InviteItem)

    fun onGroupDetailClick(group: ChatItem, isDirectMessage: Boolean)
}
