package prompt

import com.pridalor.core.model.ResponseType
import com.pridalor.core.model.chat.UserImageData

/**
 * What a chat row shows of a prompt (PromptData): who asked it, when, its title and the kinds of
 * answer it takes.
 */
data class PromptViewState(
    val userId: Long,
    val name: String,
    val image: UserImageData?,
    val timestamp: Long,
    val title: String,
    val responseTypes: Set<ResponseType>,
) {
    companion object {
        /** The state of a message that holds no prompt. */
        val empty = PromptViewState(0L, "", null, 0L, "", emptySet())
    }
}
