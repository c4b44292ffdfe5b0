/*
 * Renders one prompt-type chat item with Compose: the prompt itself, an animated emoji reaction
 * bar and a thread replies section, stacked in a Column. The ChatItem passed to ViewHolder
 * supplies the display time, role, current-user flag, thread state and the keys used by handlers.
 * bindPrompt fills the Compose state fields that hold prompt state, reactions and the sender-info
 * flag, and those fields are read during composition. Until bindPrompt runs, the prompt shows
 * PromptViewState.empty and no emoji bar. Every user event is forwarded to the optional
 * ChatCallbacks.
 */
package co.pridalor.android.features.prompts.chat.viewholder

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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import app.replystate.ReplyState
import app.ui.items.EmojiReactionItem
import chat.ChatCallbacks
import co.pridalor.android.features.chat.composables.ThreadReplies
import co.pridalor.android.features.prompts.chat.components.Prompt
import co.pridalor.chat.ui.components.EmojiBar
import co.pridalor.chat.ui.components.spacerSize
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.items.ChatItem
import app.theme.AppTheme
import prompt.PromptViewState

/**
 * chatCallbacks may be null; every handler calls it through a safe call, so events are simply
 * dropped when it is absent.
 */
class PromptViewHolder(
    composeView: ComposeView,
    private val chatCallbacks: ChatCallbacks?
) : ComposeViewHolder<ChatItem>(composeView) {

    /**
     * Held in Compose state so that bindPrompt recomposes the prompt, emoji bar and sender header
     * in place without passing a new ChatItem.
     */
    private var hideSenderInfo by mutableStateOf(false)
    /**
     * Stays PromptViewState.empty until bindPrompt assigns the item's prompt state.
     */
    private var promptState by mutableStateOf(PromptViewState.empty)
    /**
     * An empty list keeps the emoji bar hidden, because the bar's visibility depends on
     * isNotEmpty.
     */
    private var emojis by mutableStateOf(emptyList<EmojiReactionItem>())

    @Composable
    override fun ViewHolder(input: ChatItem) {
        IRLTheme() {
            // Keyed on input.threadRepliesViewState, so the derived state is rebuilt whenever the
            // item carries a different thread state.
            val threadState by remember(input.threadRepliesViewState) {
                derivedStateOf { input.threadRepliesViewState }
            }
            // The same padding is passed to Prompt and also sets the start offset of the emoji bar
            // and thread replies, so all three line up horizontally.
            val contentPadding = PaddingValues(horizontal = AppTheme.dimens.horizontalPadding)

            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing)
            ) {
                // Dialog, show and hide callbacks use data.primaryKey, while reaction updates use
                // data.key and send an empty string when key is null.
                Prompt(
                    contentPadding = contentPadding,
                    state = promptState,
                    isLoading = false,
                    // The sender header is left out for the user's own prompts and when hidden.
                    isOwnMessage = input.isCurrentUser || hideSenderInfo,
                    displayTime = input.displayTime,
                    userRole = input.userRoleTagViewState?.role,
                    onClick = {
                        getCallbacks()?.showMessageInfo(input)
                    },
                    onDoubleClick = {
                        getCallbacks()?.showDialog(input.data.primaryKey, EmojiReactionItem("\u2764\ufe0f", 0.0, 0L, false, ""))
                    },
                    onAvatarClicked = {},
                    onAnswerClick = { types ->
                        getCallbacks()?.updateReactions(input.data.key ?: "", types)
                    }
                )

                // Changing emojis from a non-empty list to an empty one animates the bar out;
                // adding the first reaction animates it back in.
                AnimatedVisibility(visible = emojis.isNotEmpty()) {
                    EmojiBar(
                        modifier = Modifier.padding(
                            // line up with the chat item's content next to the avatar
                            start = spacerSize + contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                            top = AppTheme.dimens.itemSpacing
                        ),
                        reactions = emojis,
                        onEmojiClick = {
                            getCallbacks()?.showDialog(input.data.primaryKey, it)
                        },
                        onEmojiLongClick = {
                            getCallbacks()?.showMessage(input.data.primaryKey)
                        },
                        onOpenEmojiSelect = {
                            getCallbacks()?.hideMessage(input.data.primaryKey)
                        }
                    )
                }

                // The thread section shows for any ReplyState other than NoReplies, and animates
                // when the state switches to or from NoReplies.
                AnimatedVisibility(visible = threadState !is ReplyState.NoReplies) {
                    ThreadReplies(
                        modifier = Modifier.padding(
                            start = spacerSize + contentPadding.calculateStartPadding(LocalLayoutDirection.current)
                        ),
                        state = threadState,
                        openThread = {
                            getCallbacks()?.showInviteError(input.data.key ?: "")
                        }
                    )
                }
            }
        }
    }

    /**
     * Only the prompt, reactions and sender-info flag are refreshed here; thread state and
     * callback targets still come from the ChatItem last passed to ViewHolder.
     */
    fun bindPrompt(chat: ChatItem) {
        // These are snapshot-state writes, so the already composed content updates without
        // ViewHolder being called with a new item.
        promptState = chat.promptViewState
        emojis = chat.emojiReactions
        hideSenderInfo = chat.hideSenderInfo
    }

    /**
     * Returns the instance given to the constructor, which may be null.
     */
    fun getCallbacks() = chatCallbacks

    companion object Factory {

        /**
         * Each call builds a new ComposeView from the parent's context, so every holder gets its
         * own view; the view is not added to parent here.
         */
        fun create(
            parent: ViewGroup,
            chatCallbacks: ChatCallbacks?
        ): PromptViewHolder {
            return PromptViewHolder(
                composeView = ComposeView(parent.context),
                chatCallbacks = chatCallbacks
            )
        }
    }
}
