package app.threads.items

import app.social.DataItem
import com.pridalor.core.model.items.ChatItem

/**
 * The rows of a paged thread list (threads, trending and top chats) beside the chat cells and date
 * headers: written from the thread and trending mappers, which build them, and the thread adapter
 * and its decorations, which show and space them.
 */

/** Closes one thread's block (its reply footer); a tap opens the thread of [chatItem], the parent. */
data class ParentMessageItem(val chatItem: ChatItem) : DataItem() {
    override fun isSameAs(other: DataItem): Boolean =
        other is ParentMessageItem && other.chatItem.data.primaryKey == chatItem.data.primaryKey

    override fun hasSameContent(otherItem: DataItem): Boolean = this == otherItem
}

/** Stands over the shown replies when a thread holds more than the two it previews. */
data class MoreRepliesItem(val count: Int) : DataItem() {
    override fun isSameAs(other: DataItem): Boolean = other is MoreRepliesItem

    override fun hasSameContent(otherItem: DataItem): Boolean = this == otherItem

    companion object {
        /** The replies that the two-reply preview leaves out. */
        fun create(parent: ChatItem): MoreRepliesItem =
            MoreRepliesItem(maxOf((parent.data.threadMessageData?.messagesCount ?: 0) - 2, 0))
    }
}

/** Between two threads' blocks in the thread browser. */
class ParentMessageSeparatorItem : DataItem() {
    override fun isSameAs(other: DataItem): Boolean = other is ParentMessageSeparatorItem
}

/** Between two threads' blocks in the trending list. */
class ReplySeparatorItem : DataItem() {
    override fun isSameAs(other: DataItem): Boolean = other is ReplySeparatorItem
}
