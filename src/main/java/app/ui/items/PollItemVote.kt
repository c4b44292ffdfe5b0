package app.ui.items

import com.pridalor.core.model.chat.UserImageData

/** One vote on a poll option as the option's bar shows it: who voted, and their face when it is known. */
data class PollItemVote(
    val userId: Long,
    val imageData: UserImageData? = null,
)
