/*
 * Shows a poll chat message in a Compose-backed view holder. bindPoll copies data from a ChatItem
 * into Compose snapshot state. ViewHolder reads that state, together with the item it is given, to
 * draw the poll, an animated emoji reaction bar and a thread-replies section. Each gesture is
 * forwarded to the nullable ChatCallbacks listener, so a null listener still renders the message
 * but makes every interaction a no-op.
 */
package co.pridalor.android.features.polls.chat.viewholder

import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import app.chat.toImageData
import app.replystate.ReplyState
import app.theme.AppTheme
import app.ui.items.EmojiReactionItem
import chat.ChatCallbacks
import co.pridalor.android.features.chat.composables.ThreadReplies
import co.pridalor.android.features.polls.chat.components.Poll
import co.pridalor.chat.ui.components.EmojiBar
import co.pridalor.chat.ui.components.spacerSize
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.model.items.ChatItem
import poll.PollViewState

/**
 * The enabled flag is passed to Poll twice, as both isInteractive and enabled, so one value
 * switches the poll's interactivity.
 */
class PollViewHolder(
    composeView: ComposeView,
    val listener: ChatCallbacks?,
    private val enabled: Boolean,
) : ComposeViewHolder<ChatItem>(composeView) {
    private var isExpanded: Boolean by mutableStateOf(false)
    /**
     * These properties are Compose state, so assigning them in bindPoll recomposes whatever reads
     * them in ViewHolder. Until the first bind they hold empty defaults: an empty poll, an empty
     * name, no image and no reactions.
     */
    private var pollData: PollViewState by mutableStateOf(PollViewState.empty)
    private var friendName: String by mutableStateOf("")
    private var friendImageData: UserImageData? by mutableStateOf(null)
    private var options: List<EmojiReactionItem> by mutableStateOf(emptyList())

    /**
     * A message with no user binds an empty display name and a null image. This method can also
     * call the listener during binding, through notifyVotes.
     */
    fun bindPoll(chat: ChatItem) {
        val friend = chat.data.user
        friendName = friend?.displayName.orEmpty()
        friendImageData = friend?.toImageData()
        pollData = chat.pollViewState
        options = chat.emojiReactions
        // notifyVotes runs on every bind, so binding the same item again repeats its listener
        // calls.
        notifyVotes(chat)
        updateExpanded(chat.isPreviousChatFromSameUser)
    }

    private fun notifyVotes(item: ChatItem) {
        // Only messages that carry a group and no poll item notify. showMemberMenu runs once per
        // metadata item, so an empty list or a null listener makes no calls.
        val metadata = item.data.metadata.orEmpty()
        if (metadata.any { it.groupItem != null } && metadata.none { it.pollItem != null }) {
            metadata.forEach {
                listener?.showMemberMenu(item.data.primaryKey, it)
            }
        }
    }

    private fun updateExpanded(value: Boolean) {
        isExpanded = value
    }

    @Composable
    override fun ViewHolder(input: ChatItem) {
        IRLTheme {
            // remember is keyed on the thread state, so a new value from a later input rebuilds
            // the derived state; an equal value reuses it.
            val threadState = remember(input.threadRepliesViewState) {
                derivedStateOf { input.threadRepliesViewState }
            }

            val dimens = AppTheme.dimens

            val alignment = Alignment.Start

            // Only the horizontal padding is set. Its start side is reused below to indent the
            // emoji bar and the thread replies.
            val padding = PaddingValues(horizontal = dimens.horizontalPadding)
            val role = input.userRoleTagViewState?.role

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
                horizontalAlignment = alignment,
            ) {
                Poll(
                    state = pollData,
                    displayName = friendName,
                    data = friendImageData,
                    displayTime = input.displayTime,
                    type = role,
                    padding = padding,
                    isInteractive = enabled,
                    onOptionSelected = { option, checked ->
                        listener?.openConversation(pollData.key, option.optionKey, checked)
                    },
                    onViewVotes = { option ->
                        listener?.openProfile(pollData.key, option.optionKey)
                    },
                    openBreakout = {
                        listener?.openChat(pollData.key)
                    },
                    onLongClick = {
                        listener?.showReactionsForMessage(input.data.user?.id ?: 0, input)
                    },
                    allowAddingOptions = pollData.canAddItems,
                    onAvatarClicked = {},
                    onDoubleClick = {
                        listener?.showDialog(input.data.primaryKey, EmojiReactionItem("\u2764\ufe0f", 0.0, 0L, false, ""))
                    },
                    onAdditionalOptionsChanged = { members ->
                        listener?.updateMembers(pollData.key, members)
                    },
                    enabled = enabled,
                )
                // The bar is added only while at least one reaction is bound, and it animates in
                // and out as that changes.
                AnimatedVisibility(visible = options.isNotEmpty()) {
                    EmojiBar(
                        modifier = Modifier.padding(
                            start = spacerSize + padding.calculateStartPadding(
                                LocalLayoutDirection.current,
                            ),
                            top = AppTheme.dimens.itemSpacing,
                        ),
                        reactions = options,
                        onEmojiClick = { emoji ->
                            listener?.showDialog(input.data.primaryKey, emoji)
                        },
                        onEmojiLongClick = {
                            listener?.showMessage(input.data.primaryKey)
                        },
                        onOpenEmojiSelect = {
                            listener?.hideMessage(input.data.primaryKey)
                        },
                    )
                }
                // The replies section is hidden only when the state is ReplyState.NoReplies; every
                // other reply state shows it.
                AnimatedVisibility(visible = threadState.value !is ReplyState.NoReplies) {
                    ThreadReplies(
                        modifier = Modifier.padding(
                            start = spacerSize + padding.calculateStartPadding(
                                LocalLayoutDirection.current,
                            ),
                        ),
                        state = threadState.value,
                        openThread = {
                            listener?.showInviteError(input.data.key.orEmpty())
                        },
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Builds the holder around a fresh ComposeView made from the parent's context. Interaction
         * is enabled unless the caller passes false.
         */
        fun create(
            parent: ViewGroup,
            listener: ChatCallbacks?,
            enabled: Boolean = true,
        ): PollViewHolder {
            val composeView = ComposeView(parent.context)
            return PollViewHolder(composeView, listener, enabled)
        }
    }
}
