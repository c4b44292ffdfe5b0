/*
 * Binds one chat message cell from a ChatItem and forwards its touches to an optional
 * ChatCallbacks. bind stores the item, then runs the per-part binders in a fixed order, and
 * several of them write the message text's visibility, so the last writer decides. Link, group and
 * event previews live in ViewStubs that are inflated on first need and then reused. Seen status,
 * errors and reactions are refreshed through their own public methods, and recycle clears
 * per-message state before the holder is reused.
 */
package co.pridalor.android.features.chat.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.callback.ActionCallback
import chat.ChatCallbacks
import ui.common.setDebouncedClickListener
import co.pridalor.android.R
import co.pridalor.android.view_objects.ChatEventMetaDataView
import co.pridalor.android.view_objects.ChatGroupMetaDataView
import co.pridalor.android.view_objects.chat.linkview.LinkMessageView
import co.pridalor.android.view_objects.chat.spannablemessage.MessageTopMargin
import co.pridalor.android.view_objects.chatmediapreview.ChatAudioPreviewView
import com.pridalor.core.extensions.extractHttpUrl
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.items.ChatItem
import com.pridalor.core.ui.extensions.clearImage
import com.pridalor.design.system.colors.ColorPalette
import com.pridalor.design.system.core.Shade
import androidx.core.widget.TextViewCompat
import com.pridalor.ui.extentions.hide
import com.pridalor.ui.extentions.setTextSafely
import com.pridalor.ui.extentions.setTouchListener
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.extentions.show
import app.databinding.ChatCellBinding
import emoji.isEmojiOnly
import co.pridalor.chat.ui.components.ChatErrorListener
import app.media.ImageSize
import app.ui.items.ChatMetaDataItem
import app.chat.model2.SeenStatus
import app.theme2.ViewColorsKt
import app.replystate.ReplyState
import app.ui.ViewTouchListener
import app.android.util.animateBackgroundColor

/**
 * Built through create; bind must run before any touch reaches the cell, because the shared touch
 * listener and bindLargeEmoji both read chatItem.
 */
class ChatViewHolder(
    private val context: Context,
    private val binding: ChatCellBinding,
    internal val actionListener: ChatCallbacks?,
    private val clickable: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set at the start of each bind and read later by the shared touch listener, so touches act on
     * the most recently bound message; reading it before the first bind throws.
     */
    private lateinit var chatItem: ChatItem
    /**
     * These three views are inflated from their ViewStubs on first use and kept for later binds;
     * each is null until then.
     */
    private var groupMetaDataView: ChatGroupMetaDataView? = null
    private var eventMetaDataView: ChatEventMetaDataView? = null
    private var linkMessageView: LinkMessageView? = null
    /**
     * Captured at construction so bindLargeEmoji can restore the bubble after an emoji-only
     * message cleared it on this reused holder.
     */
    private val bubbleBackground = binding.chatView.background

    private val textColor: Int
    private val spannableFactory: Spannable.Factory
    private val touchListener: ViewTouchListener

    init {
        // Resolved once per holder and reapplied by applyDefaultTextStyle on every non-deleted
        // bind.
        textColor = ViewColorsKt.resolveColorForType(binding.root, ColorPalette.NeutralComet, Shade._700)
        spannableFactory = ChatSpannableFactory()
        // With this factory, setting Spannable text keeps that same object instead of copying it
        // into a new one.
        binding.textViewChatMessage.setSpannableFactory(spannableFactory)
        // One listener instance serves the text, reply, media, audio and link views; the view that
        // was touched decides the double-tap action.
        touchListener = object : ViewTouchListener {
            override fun onTap(v: View): Boolean {
                actionListener?.openMessage(chatItem)

                return true
            }

            override fun onDoubleTap(v: View): Boolean {
                // The double tap picks one action in order: on the reply view, copyMessage for an
                // attached reply item, else showSnackbar with the reply key; otherwise
                // replyToMessage for a video, forwardMessage for an image, and for other messages
                // showError with a URL extracted from the text, only when the link view itself was
                // touched.
                if (v == binding.replyView) {
                    // Returning here skips the key fallback, so showSnackbar runs only when no
                    // reply item is attached.
                    chatItem.replyChatItem?.let { actionListener?.copyMessage(it); return true }
                    chatItem.data.replyChatKey?.let { actionListener?.showSnackbar(it) }
                } else if (chatItem.data.videoUrl.isValidCharSequence()) {
                    actionListener?.replyToMessage(chatItem)
                } else if (chatItem.data.imageUrl.isValidCharSequence()) {
                    actionListener?.forwardMessage(chatItem)
                } else {
                    extractHttpUrl(chatItem.data.message)?.let { url ->
                        if (v == linkMessageView && actionListener != null) {
                            actionListener.showError(url)
                        }
                    }
                }

                return true
            }

            override fun onLongClick(v: View) {
                actionListener?.showMessageInfo(chatItem)
            }
        }
    }

    /**
     * Reattached on each bind; the thread-replies click captures this chat and passes its key, or
     * an empty string when the key is null.
     */
    private fun setOnClickListeners(chat: ChatItem) = with(binding) {
        textViewChatMessage.setTouchListener(touchListener)
        replyView.setTouchListener(touchListener)
        mediaPreviewView.setTouchListener(touchListener)
        audioPreviewView.setTouchListener(touchListener)

        threadReplies.setDebouncedClickListener { actionListener?.showInviteError(chat.data.key.orEmpty()) }

        // Own messages get no avatar long press, and the listener is cleared explicitly so a
        // recycled holder does not keep one from another user's message.
        if (!chat.isCurrentUser()) {
            profilePicture.setOnLongClickListener { actionListener?.showMessageInfo(chat); true }
        } else {
            profilePicture.setOnLongClickListener(null)
        }
    }


    /**
     * Deleted messages get the italic style and all others the default style; bindLargeEmoji runs
     * last, so an emoji-only message without a reply item ends with the large-emoji appearance
     * even when deleted.
     */
    private fun bindMessageText(chat: ChatItem) {

        if (chat.data.isDeleted) {
            TextViewCompat.setTextAppearance(binding.textViewChatMessage, R.style.TextAppearance_AppTheme_Body2_Italic)
        } else {
            applyDefaultTextStyle()
        }
        bindLargeEmoji(chat.data.message)
    }

    private fun bindLinkView(chat: ChatItem) {
        // A stub has a parent only until it is inflated, so the link view is inflated once and
        // reused on later binds.
        if (binding.linkMessageViewStubView.parent != null) {
            linkMessageView = binding.linkMessageViewStubView.inflate() as LinkMessageView
        }

        linkMessageView?.let { it.setTouchListener(touchListener) }
        linkMessageView?.run {
            with(chat) {
                // Stays hidden until a link state exists; while the state is null, bindLinkMessage
                // calls openGroup.
                visibility = if (linkViewState == null) View.GONE else View.VISIBLE
                linkViewState?.let { render(it) }
            }
        }
    }

    /**
     * Bind user name, time view, chat tag view and avatar if needed.
     */
    private fun bindItem(chat: ChatItem, showSenderInfo: Boolean) {
        bindName(chat, showSenderInfo)
        bindUserRoleTag(chat, showSenderInfo)
        bindTime(chat, showSenderInfo)
        bindAvatar(chat, showSenderInfo)
    }

    private fun bindUserRoleTag(chat: ChatItem, showSenderInfo: Boolean) {
        // The tag needs both the sender header and a tag state; while it is hidden, its click
        // listener is left as it was.
        val showUserTagStatus = showSenderInfo && chat.userRoleTagViewState != null
        with(binding) {
            userRoleTag.visibility = if (showUserTagStatus) View.VISIBLE else View.GONE
            if (showUserTagStatus) {
                chat.userRoleTagViewState?.let { userRoleTag.render(it) }
                // Without a user, the click listener is cleared so a reused view cannot act on an
                // earlier message's user.
                chat.data.user?.let { user ->
                    userRoleTag.setDebouncedClickListener { actionListener?.showReactionsForMessage(user.id, chat) }
                } ?: userRoleTag.setOnClickListener(null)
            }
        }
    }

    /**
     * Bind media (image, video) and audio previews.
     */
    private fun bindMedia(chat: ChatItem) {
        val isMedia = chat.data.hasVisualMedia()
        val isAudio = chat.data.hasAudio()
        // Audio wins over visual media, so a message with both shows only the audio preview; the
        // text view is hidden whenever either kind is present, replacing what bindMessageBody set.
        binding.mediaPreviewView.visibility = if (isMedia && !isAudio) View.VISIBLE else View.GONE
         binding.audioPreviewView.visibility = if (isAudio) View.VISIBLE else View.GONE
        binding.textViewChatMessage.visibility = if (isMedia || isAudio) View.GONE else View.VISIBLE

        chat.mediaPreviewState?.let(binding.mediaPreviewView::render)
        chat.audioPreviewState?.let { audioPreviewState ->
            binding.audioPreviewView.run {
                // Follows the clickable flag passed to create.
                isClickable = clickable
                render(audioPreviewState)

                // Replaced on every bind so playback toggles report the current chat.
                listener = object : ChatAudioPreviewView.Listener {
                    override fun onPlaybackToggled(isPlaying: Boolean, audioItemsInteractor: ActionCallback) {
                        actionListener?.showMessageOptions(chat, isPlaying, audioItemsInteractor)
                    }
                }
            }
        }

        if (!(isMedia || isAudio)) {
            itemView.tag = chat.data.primaryKey
        } else if (itemView.tag != chat.data.primaryKey) {
            itemView.tag = chat.data.primaryKey
        }
    }

    /**
     * Bind metadata views:
     * - group or event metadata view (if chat has metadata)
     * - link metadata view (if chat has link)
     */
    private fun bindPreviews(chat: ChatItem) {
        // Metadata takes precedence over a link; deleted messages, and messages with neither, get
        // all three preview stubs hidden.
        when {
            chat.data.hasMetadata() && !chat.data.isDeleted -> bindReactions(chat)
            chat.data.hasLink() && !chat.data.isDeleted -> bindLinkMessage(chat)
            else -> {
                // Once a stub is inflated, setting its visibility applies to the inflated view, so
                // these lines also hide previews left from an earlier bind.
                binding.groupMetaDataStubView.visibility = View.GONE
                binding.eventMetaDataStubView.visibility = View.GONE
                binding.linkMessageViewStubView.visibility = View.GONE
            }
        }
    }

    private fun bindLinkMessage(chat: ChatItem) {
        val data = chat.data
        binding.groupMetaDataStubView.visibility = View.GONE
        binding.eventMetaDataStubView.visibility = View.GONE
        // An explicit url field wins; otherwise an HTTP URL is extracted from the message text.
        val url = data.url ?: extractHttpUrl(data.message)

        if (url != null) {
            bindLinkView(chat)
            // With no link state yet, the view stays hidden and openGroup is called with the
            // message key and the URL.
            if (chat.linkViewState == null) {
                actionListener?.openGroup(data.primaryKey, url)
            }
        } else {
            binding.linkMessageViewStubView.visibility = View.GONE
        }
    }

    private fun bindReactions(chat: ChatItem) {
        // This check also covers the direct path from refreshReactions, which bypasses
        // bindPreviews.
        if (!chat.data.isDeleted) {
            // Only the first metadata item chooses the preview view, but showMemberMenu is called
            // for every item, e.g. three calls for three items.
            chat.data.metadata.firstOrNull()?.let { bindMetadata(chat, it) }
            chat.data.metadata.forEach { actionListener?.showMemberMenu(chat.data.primaryKey, it) }
        }
    }

    /**
     * Reads replyChatItem from the holder's chatItem, so bind must set that field first.
     */
    private fun bindLargeEmoji(text: String?) = with(chatItem) {
        // An emoji-only text with no reply item drops the bubble and switches to the large-emoji
        // appearance; any other case restores the saved bubble.
        if (replyChatItem == null && text != null && text.isEmojiOnly()) {
            binding.chatView.background = null
            TextViewCompat.setTextAppearance(binding.textViewChatMessage, R.style.TextAppearance_AppTheme_LargeEmoji)
        } else {
            binding.chatView.background = bubbleBackground
        }
    }

    private fun bindMessageBody(chat: ChatItem, showSenderInfo: Boolean) {
        // A smaller top gap is used when something sits above the text: the sender header or a
        // reply.
        val topMargin = if (showSenderInfo || chat.replyState != null) {
            MessageTopMargin.SMALL
        } else {
            MessageTopMargin.NORMAL
        }

        val text = chat.data.message

        with(binding.textViewChatMessage) {
            visibility = if (text.isValidCharSequence()) View.VISIBLE else View.GONE
            setTopMargin(topMargin)

            // When the text fails isValidCharSequence, the view is hidden and its previous content
            // is not replaced.
            if (text.isValidCharSequence()) {
                // Mention clicks go to scrollToMessage and URL clicks go to showError, each with
                // the value the view passes.
                setTextWithTags(
                    textToBeSpanned = text,
                    tags = chat.taggedUsers,
                    onMentionClick = { actionListener?.scrollToMessage(it) },
                    onUrlClick = { actionListener?.showError(it) }
                )
            }
        }
    }

    private fun bindReply(chat: ChatItem) {
        binding.replyView.visibility = if (chat.replyState != null) View.VISIBLE else View.GONE
        chat.replyState?.let(binding.replyView::render)
    }

    private fun bindThreadReplies(chat: ChatItem) {
        val threadReplies = binding.threadReplies
        val state = ReplyState.NoReplies.INSTANCE
        // The view is hidden only when the state equals the NoReplies instance; any other state is
        // rendered.
        binding.threadReplies.visibility = if(chat.threadRepliesViewState != state) View.VISIBLE else View.GONE
        if(chat.threadRepliesViewState != state) {
            threadReplies.render(chat.threadRepliesViewState)
        }
    }

    /**
     * Bind user image if sender info should be shown.
     */
    private fun bindAvatar(chat: ChatItem, showSenderInfo: Boolean) {
        val data = chat.data

        // The avatar appears only with the sender header; a hidden avatar keeps whatever listeners
        // it had.
        binding.profilePicture.visibility = if (showSenderInfo) View.VISIBLE else View.GONE
        if (showSenderInfo) {
            data.user?.let { user ->
                binding.profilePicture.bindImage(user, ImageSize.Medium.INSTANCE)
                // Taps are enabled only for a known contact and are cleared otherwise, so a reused
                // avatar does not act for an earlier sender.
                if (!user.isUnknownContact) {
                    binding.profilePicture.setDebouncedClickListener { actionListener?.showReactionsForMessage(user.id, chat) }
                } else {
                    binding.profilePicture.setOnClickListener(null)
                }
            } ?: binding.profilePicture.run { bindImage(data.contact, ImageSize.Medium.INSTANCE); setOnClickListener(null) }
        }
    }

    /**
     * Order matters here: chatItem is set first for bindLargeEmoji and the touch listener, and the
     * text visibility is written by bindMessageBody, then bindMedia, then possibly the metadata
     * binders. Seen status and errors are not bound here; callers use bindSeenStatus and
     * bindErrorView.
     */
    fun bind(chat: ChatItem, showSenderInfo: Boolean, showLikeAnimation: Boolean) {
        chatItem = chat

        bindMessageText(chat)
        bindItem(chat, showSenderInfo)
        bindContent(chat, showSenderInfo)
        bindEmojis(chat)
        bindMedia(chat)
        bindPreviews(chat)
        setOnClickListeners(chat)
        bindThreadReplies(chat)
        bindWelnovelIndicator(chat, showSenderInfo)

        if (showLikeAnimation) {
            // Flashes to jade in 300 ms, then back to transparent in 500 ms.
            binding.textViewChatMessage.animateBackgroundColor(
                from = Color.TRANSPARENT,
                to = ContextCompat.getColor(context, R.color.irl_jade),
                duration = 300, endColor = 500
            )
        }
    }

    private fun bindMetadata(chat: ChatItem, metadataItem: ChatMetaDataItem) {
        // Only group and event types bind a view; any other type of first item leaves the previews
        // as they were.
        if (IRLMessageMetadata.isGroup(metadataItem.type)) {
            bindGroupMetadata(chat)
        } else if (IRLMessageMetadata.isEvent(metadataItem.type)) {
            bindEventMetadata(chat, metadataItem)
        }
    }

    /**
     * Apply the default text style to the message.
     */
    private fun applyDefaultTextStyle() {
        TextViewCompat.setTextAppearance(binding.textViewChatMessage, R.style.TextAppearance_AppTheme_Body1)
        // The colour is set after the appearance so that the resolved textColor is the one that
        // remains.
        binding.textViewChatMessage.setTextColor(textColor)
        binding.textViewChatMessage.setShadeForTags(Shade._500)
    }

    /**
     * Bind user name if sender info should be shown.
     */
    private fun bindName(chat: ChatItem, showSenderInfo: Boolean) {
        binding.textViewName.visibility = if (showSenderInfo) View.VISIBLE else View.GONE
        if (showSenderInfo) {
            chat.senderViewState?.let { binding.textViewName.render(it) }
        }
    }

    /**
     * Show chat time if sender info should be shown.
     */
    private fun bindTime(chat: ChatItem, showSenderInfo: Boolean) {
        binding.textViewChatTime.visibility = if (showSenderInfo) View.VISIBLE else View.GONE
        if (showSenderInfo) {
            binding.textViewChatTime.text = chat.displayTime
        }
    }

    private fun bindEventMetadata(chat: ChatItem, metadataItem: ChatMetaDataItem) {
        // The other two preview stubs are hidden first, so only the event preview can stay
        // visible.
        binding.linkMessageViewStubView.visibility = View.GONE
        binding.groupMetaDataStubView.visibility = View.GONE

        if (binding.eventMetaDataStubView.parent != null) {
            eventMetaDataView = binding.eventMetaDataStubView.inflate() as ChatEventMetaDataView
        }

        // With no event state, nothing below runs, and the view keeps its previous listener and
        // visibility.
        chat.eventMetaDataState?.let { state ->
            val hasTarget = state.metadata.firstOrNull()?.fetchingStatus != null

            // The listener and touch handler are rebuilt on each bind so they act on this chat and
            // this metadata item.
            eventMetaDataView?.listener = actionListener
            eventMetaDataView?.setTouchListener(object : ViewTouchListener {
                override fun onTap(v: View): Boolean {
                    actionListener?.openMessage(chat)

                    return true
                }

                override fun onDoubleTap(v: View): Boolean {
                    actionListener?.showReplyTo(chat.data.primaryKey, metadataItem)

                    return true
                }

                override fun onLongClick(v: View) {
                    actionListener?.showMessageInfo(chat)
                }
            })

            with(binding) {
                eventMetaDataView?.render(state)
                // hasTarget is true when the first metadata entry has a fetching status; then the
                // preview replaces the message text, otherwise the text shows and the preview
                // hides. An empty metadata list counts as having no target.
                eventMetaDataView?.visibility = if (hasTarget) View.VISIBLE else View.GONE
                textViewChatMessage.visibility = if (hasTarget) View.GONE else View.VISIBLE
            }
        }
    }

    private fun bindGroupMetadata(chat: ChatItem) {
        binding.eventMetaDataStubView.visibility = View.GONE
        binding.linkMessageViewStubView.visibility = View.GONE
        if (binding.groupMetaDataStubView.parent != null) {
            groupMetaDataView = binding.groupMetaDataStubView.inflate() as ChatGroupMetaDataView
        }

        chat.groupMetaDataState?.let { state ->
            val hasTarget = state.metadata.firstOrNull()?.fetchingStatus != null

            // Double taps here use the state's own first metadata item.
            groupMetaDataView?.setTouchListener(GroupMetaDataClickListener(state, this, chat))
            // A join reports the message key together with the value the view passes.
            groupMetaDataView?.onGroupJoin = {
                actionListener?.showAttachmentMenu(chat.data.primaryKey, it)
            }

            with(binding) {
                // This uses the same rule as the event preview: a fetching status on the first
                // item makes the preview replace the text.
                groupMetaDataView?.visibility = if (hasTarget) View.VISIBLE else View.GONE
                groupMetaDataView?.render(state)
                textViewChatMessage.visibility = if (hasTarget) View.GONE else View.VISIBLE
            }
        }
    }

    private fun bindWelnovelIndicator(chat: ChatItem, showSenderInfo: Boolean) {
        // Shown for WelnoVel image messages: on the first of a consecutive WelnoVel run, or whenever the
        // sender header is shown.
        binding.sentWithWelnovelIndicator.visibility = if (chat.data.isWelnovel && chat.data.imageUrl.isValidCharSequence() && (!chat.isPreviousChatWelnoVel() || showSenderInfo)) {
            View.VISIBLE
        } else { View.GONE }

    }

    private fun bindContent(chat: ChatItem, showSenderInfo: Boolean) {
        bindReply(chat)
        bindMessageBody(chat, showSenderInfo)
    }

    /**
     * Update seen status representations of the message.
     */
    fun bindSeenStatus(chat: ChatItem, showSeenStatus: Boolean) {
        // Called separately from bind; the label shows only when requested and non-empty, so
        // SeenByNone always hides it and clears its click.
        val seenStatusText = context.seenStatusText(chat.lastSeenStatus)

        if (showSeenStatus && seenStatusText.isValidCharSequence()) {
            binding.textViewSeenStatus.mSeenStatusTxt.show()
            binding.textViewSeenStatus.mSeenStatusTxt.setTextSafely(seenStatusText)
            binding.textViewSeenStatus.mSeenStatusTxt.setDebouncedClickListener { actionListener?.selectMessage(chat) }
        } else {
            binding.textViewSeenStatus.mSeenStatusTxt.hide()
            binding.textViewSeenStatus.mSeenStatusTxt.setDebouncedClickListener(null)
        }
    }


    /**
     * Update error message representations.
     */
    fun bindErrorView(chat: ChatItem, onExpandMessage: (String, Boolean) -> Unit) {
        // The view is shown exactly when the item carries an error, and its listener is replaced
        // only while it is shown.
        val showError = chat.error != null

        binding.errorView.setVisibleOrGone(showError)
        chat.error?.let(binding.errorView::render)

        if (showError) {
            binding.errorView.listener = object : ChatErrorListener {
                // Retry calls pinMessage and close calls editMessage, each with this chat;
                // expansion changes go to onExpandMessage with the message key.
                override fun retry() {
                    actionListener?.pinMessage(chat)
                }

                override fun close() {
                    actionListener?.editMessage(chat)
                }

                override fun onExpandChanged(isExpanded: Boolean) {
                    onExpandMessage(chat.data.primaryKey, isExpanded)
                }
            }
        }
    }

    /**
     * Re-runs only the metadata binding for a changed item, without a full bind; deleted items are
     * skipped.
     */
    fun refreshReactions(chat: ChatItem) {
        bindReactions(chat)
    }

    /**
     * Reset previous data.
     */
    fun recycle() = with(binding) {
        (chatView.background as? TransitionDrawable)?.resetTransition()
        // After the bubble transition is restored, each child view's per-message state is cleared;
        // hiding the stubs also hides any previews already inflated from them.
        textViewName.reset()
        profilePicture.clearImage()
        replyView.unbind()
        textViewChatMessage.clearAnimation()
        linkMessageView?.clearImage()
        linkMessageViewStubView.visibility = View.GONE
        eventMetaDataView?.unbind()
        eventMetaDataStubView.visibility = View.GONE
        groupMetaDataView?.stopLoading()
        groupMetaDataStubView.visibility = View.GONE
        mediaPreviewView.stopLoadingAnimation()
        audioPreviewView.reset()
        emojisView.release()
        threadReplies.resetBindings()
    }

    fun bindEmojis(chat: ChatItem) {
        // The reaction list is shown only when there is at least one reaction; with none, its
        // listener and state are left as they were.
        val hasEmojis = chat.emojiReactions.isNotEmpty()
        binding.emojisView.isVisible = hasEmojis
        if(hasEmojis) {
            binding.emojisView.setViewListener(actionListener)
            chat.emojisViewState?.let(binding.emojisView::render)
        }


    }

    /**
     * Lets the emoji reaction list share recycled views with other holders (null: its own pool).
     */
    fun setRecycledViewPool(pool: RecyclerView.RecycledViewPool?) {
        binding.emojisView.setRecycledViewPool(pool)
    }

    companion object Companion {

        /**
         * Factory method for a ChatViewHolder
         */
        fun create(context: Context, parent: ViewGroup, actionListener: ChatCallbacks?, clickable: Boolean = true): ChatViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            val binding = ChatCellBinding.inflate(LayoutInflater.from(context), parent, false)
            return ChatViewHolder(context, binding, actionListener, clickable)
        }

        /**
         * Builds the seen label: empty for SeenByNone and unknown statuses, a fixed string for one
         * viewer or everyone, and for SeenBySome up to three names; with more, two names plus the
         * rest as a count, e.g. five viewers give two names and 3.
         */
        private fun Context.seenStatusText(status: SeenStatus): String = when (status) {
            is SeenStatus.SeenByNone -> ""
            is SeenStatus.SeenByOne -> getString(R.string.seen)
            is SeenStatus.SeenByEveryone -> getString(R.string.seen_by_everyone)
            is SeenStatus.SeenBySome -> with(status.seenUsers) {
                when (size) {
                    // For one or two viewers, the label is the seen_by text, a space, then the
                    // names joined by a comma.
                    1 -> getString(R.string.seen_by) + " ${get(0).firstNameSpaceLastInitial}"
                    2 -> getString(R.string.seen_by) + " ${get(0).firstNameSpaceLastInitial}, ${get(1).firstNameSpaceLastInitial}"
                    3 -> getString(R.string.seen_by_three, get(0).firstNameSpaceLastInitial, get(1).firstNameSpaceLastInitial, get(2).firstNameSpaceLastInitial)
                    else -> getString(R.string.seen_by_some, get(0).firstNameSpaceLastInitial, get(1).firstNameSpaceLastInitial, size - 2)
                }
            }
            else -> ""
        }
    }
}
