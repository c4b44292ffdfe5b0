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
import callbacks.PromptChatCallbacks
import co.pridalor.android.features.chat.composables.ThreadReplies
import co.pridalor.android.features.prompts.chat.components.Prompt
import co.pridalor.chat.ui.components.EmojiBar
import co.pridalor.chat.ui.components.spacerSize
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.items.ChatItem
import app.theme.AppTheme
import prompt.PromptState
import app.emoji2.Emoji

class PromptViewHolder(
    composeView: ComposeView,
    private val chatCallbacks: PromptChatCallbacks?
) : ComposeViewHolder<ChatItem>(composeView) {

    /**
     * Held in Compose state so that updateState recomposes the prompt, emoji bar and sender header
     * in place without passing a new ChatItem.
     */
    private var hideSenderInfo by mutableStateOf(false)
    private var promptState by mutableStateOf(PromptState.empty())
    private var emojis by mutableStateOf(emptyList<Emoji>())

    @Composable
    override fun ViewHolder(input: ChatItem) {
        IRLTheme() {
            // Keyed on input.threadState, so the derived state is rebuilt whenever the item
            // carries a different thread state.
            val threadState by remember(input.threadState) {
                derivedStateOf { input.threadState }
            }
            val contentPadding = PaddingValues(horizontal = AppTheme.dimensions.horizontalPadding)

            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.itemSpacing)
            ) {
                Prompt(
                    contentPadding = contentPadding,
                    prompt = promptState,
                    isMine = input.message.isMine,
                    caption = input.caption,
                    hideSenderInfo = hideSenderInfo,
                    avatar = input.sender?.avatar,
                    onClick = {
                        getCallbacks()?.onPromptClicked(input)
                    },
                    onHeartClick = {
                        getCallbacks()?.onEmojiClicked(input.message.id, Emoji("\u2764\ufe0f"))
                    },
                    onOptionSelected = { optionId ->
                        getCallbacks()?.onOptionSelected(optionId, input)
                    },
                    onResponseTypesSelected = { types ->
                        getCallbacks()?.onResponseTypesSelected(input.message.promptId ?: "", types)
                    }
                )

                // The bar animates in and out as reactions go between empty and non-empty.
                AnimatedVisibility(visible = emojis.isNotEmpty()) {
                    EmojiBar(
                        modifier = Modifier.padding(
                            // line up with the chat item's content next to the avatar
                            start = spacerSize + contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                            top = AppTheme.dimensions.itemSpacing
                        ),
                        emojis = emojis,
                        onEmojiClicked = {
                            getCallbacks()?.onEmojiClicked(input.message.id, it)
                        },
                        onEmojiLongClicked = {
                            getCallbacks()?.onEmojiLongClicked(input.message.id)
                        },
                        onAttachReaction = {
                            getCallbacks()?.onAttachReaction(input.message.id)
                        }
                    )
                }

                AnimatedVisibility(visible = threadState.hasReplies) {
                    ThreadReplies(
                        modifier = Modifier.padding(
                            start = spacerSize + contentPadding.calculateStartPadding(LocalLayoutDirection.current)
                        ),
                        state = threadState,
                        onClick = {
                            getCallbacks()?.onThreadClicked(input.message.promptId ?: "")
                        }
                    )
                }
            }
        }
    }

    /**
     * Only the prompt, reactions and sender-info flag are refreshed here; thread state, caption,
     * sender and callback targets still come from the ChatItem last passed to ViewHolder.
     */
    fun updateState(chat: ChatItem) {
        promptState = chat.promptState
        emojis = chat.reactions
        hideSenderInfo = chat.hideSenderInfo
    }

    /**
     * With null callbacks, every click handler here does nothing.
     */
    fun getCallbacks() = chatCallbacks

    companion object Factory {

        fun create(
            parent: ViewGroup,
            chatCallbacks: PromptChatCallbacks?
        ): PromptViewHolder {
            // The view is built from the parent's context but not added to the parent.
            return PromptViewHolder(
                composeView = ComposeView(parent.context),
                chatCallbacks = chatCallbacks
            )
        }
    }
}
