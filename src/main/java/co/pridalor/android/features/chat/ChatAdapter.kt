/*
 * Feeds a chat conversation into a RecyclerView, mixing messages, polls, prompts, headers and
 * placeholders in one list held by an AsyncListDiffer. getItemViewType returns a layout resource
 * id that doubles as the view type, and onCreateViewHolder and both onBindViewHolder overloads
 * switch on those same ids, so all three must change together. Partial payload binds refresh only
 * emojis, reactions or seen status, and fall back to a full bind when the message itself changed.
 * State kept across binds is a one-shot pending-update flag set by updateChatAt and the keys of
 * chats whose error view is checked.
 */
package co.pridalor.android.features.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import app.ui.addLastItemListener
import app.ui.members.ItemViewHolder
import app.ui.members.MemberBindingViewHolder
import app.ui.adapters.DirectMessageProfileViewHolder
import app.ui.adapters.ItemListViewHolder2
import app.ui.items.LoadMorePlaceholder
import app.emoji.DateHeaderItem
import app.emoji.TotalRepliesHeaderItem
import app.social.DataItem
import chat.FriendActions
import co.pridalor.android.features.chat.headers.NewMessageIndicatorItem
import co.pridalor.android.features.chat.headers.NonFriendItem
import co.pridalor.android.features.chat.headers.NonFriendViewHolder
import co.pridalor.android.features.chat.headers.UserAdditionalInfoItem
import co.pridalor.android.features.chat.viewholder.ChatViewHolder
import co.pridalor.android.features.polls.chat.viewholder.PollViewHolder
import co.pridalor.android.features.prompts.chat.viewholder.PromptViewHolder
import chat.ChatCallbacks
import chat.ChatView
import pv.ChatConfig
import co.pridalor.android.view_objects.recyclerview.LoadMoreRecyclerView
import co.pridalor.android.view_objects.viewholder.DateHeaderViewHolder
import co.pridalor.android.view_objects.viewholder.TotalRepliesHeaderViewHolder
import ui.common.ItemListAdapter
import com.pridalor.core.model.items.ChatItem
import util.isSystemUserId

class ChatAdapter(
    private val context: Context,
    private val friendActions: FriendActions?,
    private val chatView: ChatView?,
    private val chatConfig: ChatConfig
) : ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {

    /**
     * Stays null until setChatCallbacks runs, and holders receive it at creation, so holders made
     * before that call get null.
     */
    private var chatCallbacks: ChatCallbacks? = null
    private var loadMoreRecyclerView: LoadMoreRecyclerView? = null
    /**
     * Set by updateChatAt and cleared by the next full bind of a cell_chat_view row, whichever
     * position that row is at.
     */
    private var pendingChat: ChatItem? = null
    // Primary keys of chats whose error view is checked
    private val selectedKeys: MutableList<String> = mutableListOf()

    /**
     * Diffs against the base adapter's dataHolder; getItem and itemCount read the list through
     * this differ.
     */
    private val differ = AsyncListDiffer(this, this.dataHolder)

    override fun getDiffer(): AsyncListDiffer<DataItem> {
        return differ
    }

    /**
     * Poll is tested before prompt, so a ChatItem that is both renders as a poll; any item type
     * not listed falls through to cell_unread_messages.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is ChatItem -> when {
                item.isPoll() -> {
                    R.layout.cell_poll_view
                }
                item.isPrompt() -> {
                    R.layout.cell_prompt_view
                }
                else -> {
                    R.layout.cell_chat_view
                }
            }
            is LoadMorePlaceholder -> {
                R.layout.load_more_item
            }
            is UserAdditionalInfoItem -> {
                R.layout.user_additional_info_layout
            }
            is DateHeaderItem -> {
                R.layout.date_header_item
            }
            is TotalRepliesHeaderItem -> {
                R.layout.replies_header_item
            }
            is NewMessageIndicatorItem -> {
                R.layout.new_message_indicator_item
            }
            is NonFriendItem -> {
                R.layout.cell_non_friend_view
            }
            else -> {
                R.layout.cell_unread_messages
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The attached list must be a LoadMoreRecyclerView, or this cast throws
        // ClassCastException.
        loadMoreRecyclerView = recyclerView as LoadMoreRecyclerView
        loadMoreRecyclerView?.setLoadMoreThreshold(chatConfig.loadMoreThreshold())
        // The last-item listener is keyed to the profile info row and is registered only when
        // friendActions was given.
        friendActions?.let {
            recyclerView.addLastItemListener(R.layout.user_additional_info_layout, it.lastItemListener())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Partial rebinds; a message change always falls back to a full bind
            val emojiChanged = payloads.any { it is List<*> && it.contains(ChatItem.ChatChange.EMOJIS) }
            val messageChanged = payloads.any { it is List<*> && it.contains(ChatItem.ChatChange.MESSAGE) }
            val chatItem = this.getItem(position) as? ChatItem
            if (emojiChanged && !messageChanged && chatItem != null) {
                // Poll and prompt holders rebind their whole card for an emoji change; any other
                // holder is cast to ChatViewHolder and only its emojis are rebound.
                when (holder) {
                    is PollViewHolder -> holder.bindPoll(chatItem)
                    is PromptViewHolder -> holder.bindPrompt(chatItem)
                    else -> (holder as ChatViewHolder).bindEmojis(chatItem)
                }
            }

            // An item that has metadata counts as changed on every partial bind, so a payload of
            // only LAST_SEEN_STATUS on such an item also refreshes its reactions.
            val metadataChanged = (payloads.any { it is List<*> && it.contains(ChatItem.ChatChange.METADATA) } || chatItem?.data?.hasMetadata() == true)
            if (metadataChanged && !messageChanged && chatItem != null) {
                when (holder) {
                    is PollViewHolder -> holder.bindPoll(chatItem)
                    is PromptViewHolder -> holder.bindPrompt(chatItem)
                    else -> (holder as ChatViewHolder).refreshReactions(chatItem)
                }
            }
            val lastSeenStatusChanged = payloads.any { it is List<*> && it.contains(ChatItem.ChatChange.LAST_SEEN_STATUS) }
            // Here the first-row flag is just position 0, while the full bind also requires the
            // sender to be a system user.
            if (lastSeenStatusChanged && !messageChanged && chatItem != null) {
                (holder as? ChatViewHolder)?.bindSeenStatus(chatItem, position == 0)
            }

            // With payload [EMOJIS, MESSAGE] the partial steps are skipped and one full bind runs;
            // a payload naming none of the three known changes also gets a full bind.
            if (emojiChanged || metadataChanged || lastSeenStatusChanged) {
                if (messageChanged) {
                    onBindViewHolder(holder, position)
                }
            } else {
                onBindViewHolder(holder, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This inflated view is used only by the fallback ItemViewHolder; the other branches build
        // their own views.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.cell_chat_view -> ChatViewHolder.create(parent.context, parent, chatCallbacks).apply {
                // Each chat holder is given the attached list's recycled view pool; before
                // attachment the pool is null and nothing is set.
                loadMoreRecyclerView?.recycledViewPool?.let { setRecycledViewPool(it) }
            }
            R.layout.cell_non_friend_view -> NonFriendViewHolder.create(parent, chatView)
            R.layout.cell_poll_view -> PollViewHolder.create(parent, chatCallbacks)
            R.layout.cell_prompt_view -> PromptViewHolder.create(parent, chatCallbacks)
            R.layout.date_header_item -> DateHeaderViewHolder.create(parent)
            R.layout.load_more_item -> ItemListViewHolder2.Companion.create(parent.context, parent)
            R.layout.new_message_indicator_item -> MemberBindingViewHolder.Companion.create(parent)
            R.layout.replies_header_item -> TotalRepliesHeaderViewHolder.create(parent)
            R.layout.user_additional_info_layout -> DirectMessageProfileViewHolder.Companion.create(parent.context, parent)
            else -> ItemViewHolder(view)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Every holder is passed to the callbacks each time it is attached, not only when it is
        // created.
        chatCallbacks?.bindViewHolder(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ChatViewHolder) {
            // Chat holders are cleared before the base class handles recycling.
            holder.recycle()
        }
        super.onViewRecycled(holder)
    }

    /**
     * The chat argument only marks that an update is pending; the bind reads the item at the
     * position from the list, not this object.
     */
    fun updateChatAt(chat: ChatItem, position: Int) {
        pendingChat = chat
        notifyItemChanged(position)
    }

    /**
     * Walks back to the nearest ChatItem at or before position: if 3 is a date header and 2 a
     * chat, it returns item 2; an out-of-range position, or no chat at or before it, gives null.
     */
    fun findChatAt(position: Int): ChatItem? {
        return if (position in 0 until itemCount) {
            when (val item = getItem(position)) {
                is ChatItem -> item
                else -> if (position > 0) {
                    findChatAt(position - 1)
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Returning true tells RecyclerView to recycle holders even when their views still hold
     * transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    fun setChatCallbacks(listener: ChatCallbacks) {
        this.chatCallbacks = listener
    }

    /** A chat that continues its sender's run: the sender is not shown again on it. */
    fun isPartOfGroup(chat: ChatItem): Boolean = !shouldShowSender(chat)

    /**
     * Any true check returns at once; otherwise a chat from the same sender as the previous one
     * hides the sender and counts as grouped.
     */
    fun shouldShowSender(chat: ChatItem): Boolean {
        // The sender shows on a new date or a change of sender, and always for deleted users,
        // WelnoVel messages and polls.
        if (chat.data.showDate || !chat.isPreviousChatFromSameUser()) {
            return true
        }

        if (chat.data.user?.isDeleted == true ||
            chat.data.isWelnovel() ||
            chat.data.isPoll()) {
            return true
        }

        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Unread-message rows have nothing to bind.
            R.layout.cell_unread_messages -> {}
            R.layout.cell_chat_view -> {
                (getItem(position) as? ChatItem)?.let { chat ->
                    val isPendingUpdateUI = pendingChat != null
                    pendingChat = null
                    val showSender = shouldShowSender(chat)
                    (holder as ChatViewHolder).apply {
                        bind(chat, showSender, isPendingUpdateUI)
                        // The first-row flag is true only at position 0 when the sender is a
                        // system user.
                        bindSeenStatus(chat, position == 0 && chat.data.user?.id?.isSystemUserId == true)
                        // The checked state comes from selectedKeys rather than the item, so it
                        // survives recycling and list refreshes.
                        chat.error?.seen = selectedKeys.contains(chat.data.primaryKey)
                        // Toggling the error view adds or removes the chat's primary key, which
                        // the next bind of that chat reads back.
                        bindErrorView(chat) { chatPk, checked ->
                            if (checked) selectedKeys.add(chatPk)
                            else selectedKeys.remove(chatPk)
                        }
                    }
                }
            }
            R.layout.cell_poll_view -> {
                (holder as? PollViewHolder)?.let { holder ->
                    (getItem(position) as? ChatItem)?.let {
                        // Polls get the common bind and then their poll-specific bind.
                        holder.bind(it)
                        holder.bindPoll(it)
                    }
                }
            }
            R.layout.cell_prompt_view -> {
                (holder as? PromptViewHolder)?.let { holder ->
                    (getItem(position) as? ChatItem)?.let {
                        // Prompts get the common bind and then their prompt-specific bind.
                        holder.bind(it)
                        holder.bindPrompt(it)
                    }
                }
            }
            R.layout.date_header_item -> {
                (holder as? DateHeaderViewHolder)?.let { holder ->
                    (getItem(position) as? DateHeaderItem)?.let {
                        // The cast guards skip the bind when holder or item is not of the expected
                        // type.
                        holder.bind(it)
                    }
                }
            }
            R.layout.load_more_item -> {
                (holder as? ItemListViewHolder2)?.let { holder ->
                    (getItem(position) as? LoadMorePlaceholder)?.let { it ->
                        holder.bind(it)
                    }
                }
            }
            // The new message indicator has no data to bind.
            R.layout.new_message_indicator_item -> {
            }
            // Only the reply count is passed to the header.
            R.layout.replies_header_item -> {
                (holder as? TotalRepliesHeaderViewHolder)?.let { holder ->
                    (getItem(position) as? TotalRepliesHeaderItem)?.let { it ->
                        holder.bind(it.count)
                    }
                }
            }
            R.layout.user_additional_info_layout -> {
                (holder as? DirectMessageProfileViewHolder)?.let { holder ->
                    (getItem(position) as? UserAdditionalInfoItem)?.let { it ->
                        holder.bind(it, friendActions, chatView)
                    }
                }
            }
            R.layout.cell_non_friend_view -> {
                (holder as? NonFriendViewHolder)?.let { holder ->
                    (getItem(position) as? NonFriendItem)?.let { it ->
                        holder.bind(it)
                    }
                }
            }
        }
    }
}
