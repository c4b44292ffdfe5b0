package polls

/** One option of a poll as the responses screen lists it: its key, title, whether it is the chosen filter, and its vote count. */
data class PollOption2(
    val key: String,
    val title: String,
    val selected: Boolean,
    val numberOfResponses: Int,
)
