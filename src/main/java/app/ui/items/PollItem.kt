package app.ui.items

import java.util.Date

// The poll that a chat message points at, as its metadata item holds it once loaded.
data class PollItem(
    val pollId: String,
    val question: String,
    val endDate: Date?,
    val voteCount: Int,
    val didUserVote: Boolean,
    val options: List<PollItemOption>,
    val breakoutEnabled: Boolean,
    val canAddItems: Boolean,
)
