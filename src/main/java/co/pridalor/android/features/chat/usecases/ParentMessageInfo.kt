package co.pridalor.android.features.chat.usecases

import com.pridalor.core.model.ResponseType

/**
 * The message that a thread channel hangs from: its text ([name]), the thread's id, the key of the
 * channel it was posted in, and whether it is a prompt (and which answers that prompt takes).
 */
data class ParentMessageInfo(
    val name: String,
    val threadId: String,
    val channelKey: String,
    val hasPrompt: Boolean,
    val isGroupChannel: Boolean,
    val responseTypes: Set<ResponseType>,
)
