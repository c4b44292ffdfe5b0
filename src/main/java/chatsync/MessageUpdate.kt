package chatsync

import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.chat.prompt.IRLPromptTypes
import com.pridalor.core.model.chat.user.IRLRepliedUsers
import com.pridalor.core.model.chat.user.IRLSilencedUsers
import com.pridalor.core.model.chat.user.IRLSubscribedUsers

/** One chat message as the chat sync stores it (MessageDao.insertMessage), with its user lists. */
data class MessageUpdate(
    val message: Message,
    val subscribedUsers: List<IRLSubscribedUsers> = emptyList(),
    val silencedUsers: List<IRLSilencedUsers> = emptyList(),
    val repliedUsers: List<IRLRepliedUsers> = emptyList(),
    val promptTypes: List<IRLPromptTypes> = emptyList(),
)
