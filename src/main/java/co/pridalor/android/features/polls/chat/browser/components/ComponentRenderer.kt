/*
 * Renders one chat item as a poll card or a prompt card, chosen from the item's flags, and fills
 * the card with the item's user, time and role data. Each card action goes either to a lambda from
 * the caller or to the ChatOptionsListener. Poll actions pass the poll key, plus the option key
 * where one option is involved. The caller's footer composable becomes the card content in both
 * branches. While the poll branch is on screen, a keyed effect calls the listener once for each
 * distinct poll state.
 */
package co.pridalor.android.features.polls.chat.browser.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import co.pridalor.android.features.polls.chat.components.Poll
import co.pridalor.android.features.prompts.chat.components.Prompt
import com.pridalor.core.model.items.ChatItem
import app.theme.AppTheme
import app.chatoptions.ChatOptionsListener
import app.chat.toImageData

@Composable
fun RenderChatItem(
    chatItem: ChatItem,
    onPollClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onDoubleClick: () -> Unit,
    onAvatarClicked: (Long) -> Unit,
    footer: @Composable () -> Unit,
    componentInteraction: ChatOptionsListener,
) {
    // isPoll is checked first, so an item with both flags renders only as a poll, and an item with
    // neither flag renders nothing.
    when {
        chatItem.isPoll -> {
            // Every poll lambda below captures this value, so it reports the key of the state from
            // the composition that built it.
            val pollViewState = chatItem.pollViewState
            // When the item has no user, the name falls back to an empty string, the image data to
            // null and the avatar id to 0L. The vote list, the breakout action and changes to
            // added options all reach the listener with the poll key attached.
            Poll(
                modifier = Modifier.padding(bottom = AppTheme.dimens.smallSpacing),
                state = pollViewState,
                displayName = chatItem.data.user?.displayName.orEmpty(),
                data = chatItem.data.user?.toImageData(),
                displayTime = chatItem.displayTime,
                type = chatItem.userRoleTagViewState?.role,
                isInteractive = true,
                onOptionSelected = { option, votedFor ->
                    // A tap on the option the user voted for takes the vote back.
                    if (votedFor) {
                        componentInteraction.onOwnerAction(pollViewState.key, option.optionKey)
                    } else {
                        componentInteraction.onEdit(pollViewState.key, option.optionKey)
                    }
                },
                onViewVotes = { option -> componentInteraction.onReport(pollViewState.key, option.optionKey) },
                openBreakout = { componentInteraction.onChatKeyCopied(pollViewState.key) },
                onLongClick = onLongClick,
                allowAddingOptions = pollViewState.canAddItems,
                onAvatarClicked = { onAvatarClicked(chatItem.data.user?.id ?: 0L) },
                onDoubleClick = onDoubleClick,
                onAdditionalOptionsChanged = { options -> componentInteraction.onShareWith(pollViewState.key, options) },
                content = footer,
            )

            // Keyed on the poll state, so the poll is loaded on first composition and again each
            // time a new, unequal poll state arrives.
            LaunchedEffect(chatItem.pollViewState) {
                // onDelete takes no arguments, so the listener is not told which poll state
                // started the call. The effect is cancelled if the item stops being a poll.
                componentInteraction.onDelete()
            }
        }

        chatItem.isPrompt -> {
            // isLoading is always false here. onAvatarClicked is passed through unwrapped, so
            // Prompt itself chooses the id it reports, unlike the poll branch, which fills in the
            // item's user id.
            Prompt(
                modifier = Modifier.padding(bottom = AppTheme.dimens.smallSpacing),
                state = chatItem.promptViewState,
                isLoading = false,
                displayTime = chatItem.displayTime,
                userRole = chatItem.userRoleTagViewState?.role,
                onClick = onPollClick,
                onDoubleClick = onDoubleClick,
                onAvatarClicked = onAvatarClicked,
                // Answering a prompt opens its thread.
                onAnswerClick = { componentInteraction.onDismiss() },
                content = footer,
            )
        }
    }
}
