package prompt

import com.pridalor.core.model.ResponseType
import com.pridalor.core.model.chat.UserImageData

// The prompt that a chat message asks: who asked it, when, and the kinds of answer it takes.
data class PromptData(
    val userId: Long,
    val name: String,
    val image: UserImageData?,
    val timestamp: Long,
    val title: String,
    val responseTypes: Set<ResponseType>,
)
