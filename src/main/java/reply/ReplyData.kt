package reply

import colortag.ColoredTextViewState

/**
 * The quoted message above a chat row or the composer: the sender's name in its colour, what the
 * message held, and whether the quote can be closed.
 */
data class ReplyData(
    val title: String,
    val content: ReplyContent,
    val closable: Boolean = false,
    val titleStyle: ColoredTextViewState,
)
