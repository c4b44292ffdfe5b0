package poll

import app.ui.items.PollItemOption
import java.util.Date

/**
 * What a chat row shows of a poll: its key and title, when it closes, the votes so far, whether
 * the current user voted, its options, and whether it opens a breakout chat or takes new options.
 */
data class PollViewState(
    val key: String,
    val title: String,
    val expiresAt: Date?,
    val totalVotes: Int,
    val didUserVote: Boolean,
    val options: List<PollItemOption>,
    val breakoutEnabled: Boolean,
    val canAddItems: Boolean,
) {
    companion object {
        /** The state of a message that holds no poll. */
        val empty = PollViewState("", "", null, 0, false, emptyList(), false, false)
    }
}
