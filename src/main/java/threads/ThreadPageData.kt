package threads

import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity

/**
 * One page row of a thread list: a parent message with its thread replies, and whether its
 * replies show as unread (the thread and trending mappers mark the replies seen by none then).
 */
data class ThreadPageData(
    val parentMessage: MessageWithThreadsEntity,
    val isUnread: Boolean,
)
