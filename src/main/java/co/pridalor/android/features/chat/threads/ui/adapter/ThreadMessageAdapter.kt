/*
 * Maps each paged DataItem to one of eight view types, creates the matching view holder and binds
 * the row's data into it. getItemViewType and onBindViewHolder both branch on the item's class, so
 * a new row class must be added to both and to onCreateViewHolder, or it falls through to the
 * blank holder. Taps on reply footers and trending headers are wired to the listener when the
 * holder is created, and each bind is reported through onHolderBound. Chat holders are released on
 * recycle, and DiffUtil asks the items themselves whether two rows match.
 */
package co.pridalor.android.features.chat.threads.ui.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.emoji.DateHeaderItem
import app.emoji.TotalRepliesHeaderItem
import app.social.DataItem
import app.threads.items.MoreRepliesItem
import app.threads.items.ParentMessageItem
import app.threads.items.ParentMessageSeparatorItem
import app.threads.items.ReplySeparatorItem
import app.threads.ui.ThreadItemListener
import app.ui.members.ItemViewHolder
import brarerio.TrendingMessageHeader
import co.pridalor.android.features.chat.threads.ui.adapter.viewholder.MoreRepliesHeaderViewHolder
import co.pridalor.android.features.chat.threads.ui.adapter.viewholder.ThreadReplyFooterViewHolder
import co.pridalor.android.features.chat.threads.ui.adapter.viewholder.ThreadSeparatorViewHolder
import co.pridalor.android.features.chat.threads.ui.adapter.viewholder.TrendingMessageHeaderViewHolder
import co.pridalor.android.features.chat.viewholder.ChatViewHolder
import co.pridalor.android.view_objects.viewholder.DateHeaderViewHolder
import co.pridalor.android.view_objects.viewholder.TotalRepliesHeaderViewHolder
import com.pridalor.core.model.items.ChatItem

/**
 * The paged rows of a thread list (thread browser, trending messages, top chats): chat cells, date
 * and reply-count headers, the "more replies" header, each thread's reply footer, the separators
 * between threads and the trending group headers. Taps on rows go to [listener].
 */
class ThreadMessageAdapter(
    private val listener: ThreadItemListener,
) : PagingDataAdapter<DataItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /** The row at [position], or null while it is not loaded; throws outside the list. */
    fun getItemAt(position: Int): DataItem? = peek(position)

    /** The row at [position], or null outside the list or while it is not loaded. */
    fun getItemOrNull(position: Int): DataItem? = if (position in 0 until itemCount) peek(position) else null

    /**
     * The sender shows unless the message follows one of the same sender; always for deleted users,
     * WelnoVel messages and polls (as in the chat page).
     */
    fun shouldShowSender(chat: ChatItem): Boolean =
        chat.data.showDate || !chat.isPreviousChatFromSameUser() ||
            chat.data.user?.isDeleted == true || chat.data.isWelnovel() || chat.isPoll()

    /**
     * Uses peek, so reading the type does not make the paging library load more pages. A null
     * placeholder, or a class not listed here, gets TYPE_EMPTY. Both separator classes share one
     * type and therefore one holder.
     */
    override fun getItemViewType(position: Int): Int = when (peek(position)) {
        is ChatItem -> TYPE_CHAT
        is DateHeaderItem -> TYPE_DATE_HEADER
        is TotalRepliesHeaderItem -> TYPE_TOTAL_REPLIES
        is MoreRepliesItem -> TYPE_MORE_REPLIES
        is ParentMessageItem -> TYPE_REPLY_FOOTER
        is ParentMessageSeparatorItem, is ReplySeparatorItem -> TYPE_SEPARATOR
        is TrendingMessageHeader -> TYPE_TRENDING_HEADER
        else -> TYPE_EMPTY
    }

    /**
     * Types from getItemViewType come back here, so every branch there needs one here. Unknown
     * types, TYPE_EMPTY among them, get a bare View, so the row still has a holder to lay out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_CHAT -> ChatViewHolder.create(parent.context, parent, null)
        TYPE_DATE_HEADER -> DateHeaderViewHolder.create(parent)
        TYPE_TOTAL_REPLIES -> TotalRepliesHeaderViewHolder.create(parent)
        TYPE_MORE_REPLIES -> MoreRepliesHeaderViewHolder.create(parent)
        TYPE_REPLY_FOOTER -> ThreadReplyFooterViewHolder.create(parent) { listener.onChatItemClicked(it) }
        TYPE_SEPARATOR -> ThreadSeparatorViewHolder.create(parent)
        // The join callback passes on the tapped header's objectId, joinStatus and position. The
        // group callback hands the header object itself to onThreadOpened.
        TYPE_TRENDING_HEADER -> TrendingMessageHeaderViewHolder.create(
            parent,
            onClickJoin = { listener.onJoinStatusChanged(it.objectId, it.joinStatus, it.position) },
            onClickGroup = { listener.onThreadOpened(it) },
        )
        else -> ItemViewHolder(android.view.View(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Unlike getItemViewType, this calls getItem, which also lets the paging library load
        // pages near position. Each holder is cast with as?, so a holder of another class is left
        // unbound. A null placeholder matches no branch and binds nothing.
        when (val item = getItem(position)) {
            is ChatItem -> (holder as? ChatViewHolder)?.bind(item, shouldShowSender(item), false)
            is DateHeaderItem -> (holder as? DateHeaderViewHolder)?.bind(item)
            is TotalRepliesHeaderItem -> (holder as? TotalRepliesHeaderViewHolder)?.bind(item.count)
            is MoreRepliesItem -> (holder as? MoreRepliesHeaderViewHolder)?.bind(item.count)
            is ParentMessageItem -> (holder as? ThreadReplyFooterViewHolder)?.bind(item.chatItem)
            is ParentMessageSeparatorItem, is ReplySeparatorItem -> (holder as? ThreadSeparatorViewHolder)?.bind(0)
            is TrendingMessageHeader -> (holder as? TrendingMessageHeaderViewHolder)?.bind(item)
        }
        // Runs for every holder after the type-specific bind, including blank holders and rows
        // that were left unbound.
        listener.onHolderBound(holder)
    }

    /**
     * Only chat holders release anything here, and they do it before the base class handles the
     * recycle.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? ChatViewHolder)?.recycle()
        super.onViewRecycled(holder)
    }

    private companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_CHAT = 1
        const val TYPE_DATE_HEADER = 2
        const val TYPE_TOTAL_REPLIES = 3
        const val TYPE_MORE_REPLIES = 4
        const val TYPE_REPLY_FOOTER = 5
        const val TYPE_SEPARATOR = 6
        const val TYPE_TRENDING_HEADER = 7

        /**
         * Row identity and content equality come from each DataItem's own isSameAs and
         * hasSameContent. Each item class therefore decides whether its row is moved, rebound or
         * left alone when a new page list arrives.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataItem>() {
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean = oldItem.isSameAs(newItem)

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean = oldItem.hasSameContent(newItem)
        }
    }
}
