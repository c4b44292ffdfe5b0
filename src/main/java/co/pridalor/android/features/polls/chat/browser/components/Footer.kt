/*
 * Builds a message footer from two stacked rows, an emoji reaction bar above a thread-replies
 * summary, spaced by the small theme spacing and aligned to the start. Footer only forwards its
 * data and callbacks. The private Emojis and Threads pieces each animate their own row in or out.
 * The reaction bar shows only for a non-empty list, and the thread row hides only for
 * ReplyState.NoReplies.
 */
package co.pridalor.android.features.polls.chat.browser.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.items.EmojiReactionItem
import co.pridalor.android.features.chat.composables.ThreadReplies
import co.pridalor.chat.ui.components.EmojiBar
import app.theme.AppTheme
import app.replystate.ReplyState

/**
 * The modifier styles only the outer column. Neither row receives it.
 */
@Composable
fun Footer(
    modifier: Modifier = Modifier,
    reactions: List<EmojiReactionItem>,
    onEmojiClick: (EmojiReactionItem) -> Unit,
    onEmojiLongClick: (EmojiReactionItem) -> Unit,
    onOpenEmojiSelect: () -> Unit,
    threadState: ReplyState,
    openThread: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.smallSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        Emojis(
            reactions = reactions,
            onEmojiClick = onEmojiClick,
            onEmojiLongClick = onEmojiLongClick,
            onOpenEmojiSelect = onOpenEmojiSelect,
        )

        Threads(
            threadState = threadState,
            openThread = openThread,
        )
    }
}

@Composable
private fun Emojis(
    modifier: Modifier = Modifier,
    reactions: List<EmojiReactionItem>,
    onEmojiClick: (EmojiReactionItem) -> Unit,
    onEmojiLongClick: (EmojiReactionItem) -> Unit,
    onOpenEmojiSelect: () -> Unit,
) {
    // Offsets of -it equal the bar's full height, so the bar slides down into place from above
    // while fading in. On exit it slides back up and fades. After the exit finishes, it takes no
    // space.
    AnimatedVisibility(
        visible = reactions.isNotEmpty(),
        enter = fadeIn() + slideInVertically(initialOffsetY = { -it }),
        exit = slideOutVertically(targetOffsetY = { -it }) + fadeOut()
    ) {
        EmojiBar(
            modifier = modifier,
            reactions = reactions,
            onEmojiClick = onEmojiClick,
            onEmojiLongClick = onEmojiLongClick,
            onOpenEmojiSelect = onOpenEmojiSelect,
        )
    }
}

@Composable
private fun Threads(
    threadState: ReplyState,
    openThread: () -> Unit,
) {
    // Any ReplyState other than NoReplies shows the row. The enter and exit animations are
    // AnimatedVisibility's defaults, because none are given here.
    AnimatedVisibility(
        visible = threadState !is ReplyState.NoReplies,
    ) {
        ThreadReplies(
            state = threadState,
            openThread = openThread,
        )
    }
}
