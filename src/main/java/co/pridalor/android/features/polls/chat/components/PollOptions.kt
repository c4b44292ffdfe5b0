/*
 * Draws one colored bar per poll option, in list order, with each color chosen by the option's
 * index. The total vote count and whether the user voted for any option are computed once and
 * given to every bar, so once the user has voted, all bars show progress.
 */
package co.pridalor.android.features.polls.chat.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.theme.promptOptionBarColorForIndex
import app.ui.items.PollItemOption
import app.ui.items.PollItemVote

@Composable
fun PollOptions(
    width: Dp,
    options: List<PollItemOption>,
    isAllowed: Boolean,
    onViewVotes: (PollItemOption) -> Unit,
    onOptionSelected: (PollItemOption, Boolean) -> Unit
) {
    // For example, options with 3, 1 and 0 votes give each bar a total of 4, and each bar keeps
    // its own count.
    val totalVotesCount = options.sumOf { it.votesCount }
    val isDidVote = options.any { it.isDidUserVote }
    options.forEachIndexed { index, option ->
        val colorScheme = promptOptionBarColorForIndex(index = index)
        PollOptionBar(
            paletteColor = colorScheme,
            width = width,
            optionLabel = option.title,
            showProgress = isDidVote,
            initialSelected = option.isDidUserVote,
            votes = option.userIds.map { PollItemVote(it) },
            initialTotalCount = totalVotesCount,
            initialYesCount = option.votesCount,
            canVoteFor = remember(isAllowed) { { _: List<PollItemVote> -> isAllowed } },
            onVote = {
                onOptionSelected(option, option.isDidUserVote)
            },
            onViewVotes = { onViewVotes(option) },
        )
    }
}
