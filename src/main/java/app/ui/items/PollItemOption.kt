package app.ui.items

// One answer of a poll as the poll views show it.
data class PollItemOption(
    val optionKey: String,
    val title: String,
    val votesCount: Int,
    val isDidUserVote: Boolean,
    val userIds: List<Long>,
)
