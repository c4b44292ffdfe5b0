package polls

import com.pridalor.core.model.chat.UserImageData

/** A member who voted for the chosen option, with the option's colour and its position among the options. */
data class PollResponder(
    val username: String,
    val image: UserImageData,
    val color: String,
    val colorIndex: Int,
)
