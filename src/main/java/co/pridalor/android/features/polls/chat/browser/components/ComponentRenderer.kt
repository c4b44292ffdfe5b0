package co.pridalor.android.features.polls.chat.browser.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import co.pridalor.android.features.polls.chat.components.Poll
import co.pridalor.android.features.prompts.chat.components.prompt
import com.pridalor.core.model.items.ChatItem
import app.theme.AppTheme
import app.chatoptions.ChatOptionsListener
import mappers.toUserImageData

@Composable
fun RenderChatItem(
    chatItem: ChatItem,
    onPollClick: () -> Unit = {},
    onDoubleClick: () -> Unit,
    onAvatarClicked: (Long) -> Unit,
    footer: @Composable () -> Unit,
    componentInteraction: ChatOptionsListener,
) {
    // Branch order decides the case where both flags are set: a poll wins. An item that is neither
    // a poll nor a prompt renders nothing.
    when {
        chatItem.isPoll -> {
            val pollViewState = chatItem.pollViewState
            Poll(
                modifier = Modifier.padding(bottom = AppTheme.dimens.smallSpacing),
                pollViewState = pollViewState,
                displayName = chatItem.data.friend?.displayName.orEmpty(),
                userImageData = chatItem.data.friend?.toUserImageData(),
                displayTime = chatItem.displayTime,
                userRole = chatItem.userRoleTagViewState?.role,
                isOutbox = false,
                onSelectOption = { option, result ->
                    if (result == true) {
                        componentInteraction.onOptionSelected(
                            pollViewState.pollKey,
                            option.optionKey,
                        )
                    } else {
                        componentInteraction.onOptionUnselected(
                            pollViewState.pollKey,
                            option.optionKey,
                        )
                    }
                },
                onDeleteOption = { option ->
                    componentInteraction.onOptionDeleted(
                        pollViewState.pollKey,
                        option.optionKey,
                    )
                },
                onVoteClick = { componentInteraction.onVote(pollViewState.pollKey) },
                onPollOpenRequested = onPollClick,
                showComments = false,
                onUserImageClicked = {
                    onAvatarClicked(chatItem.data.friend?.id ?: 0L)
                },
                comment = onDoubleClick,
                onPublishComment = { comment ->
                    componentInteraction.publishComment(pollViewState.pollKey, comment)
                },
                footer = footer,
            )

            // Keyed on the poll state, so onPollDisplayed runs on first composition and again each
            // time a new, unequal poll state arrives.
            LaunchedEffect(chatItem.pollViewState) {
                componentInteraction.onPollDisplayed()
            }
        }

        chatItem.isPrompt -> {
            prompt(
                modifier = Modifier.padding(bottom = AppTheme.dimens.smallSpacing),
                promptViewState = chatItem.promptViewState,
                isDeleted = chatItem.data.isDeleted,
                displayTime = chatItem.displayTime,
                userRole = chatItem.userRoleTagViewState?.role,
                onUserRoleTagClicked = onPollClick,
                onResponse = {
                    componentInteraction.onPromptResponse()
                },
                onUserImageClick = onAvatarClicked,
                onCommentPrompt = onDoubleClick,
                footer = footer,
            )
        }
    }
}
