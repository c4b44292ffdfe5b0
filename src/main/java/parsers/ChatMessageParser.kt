/*
 * Both calls suspend. createOrUpdateMessage takes one channel's JSON, which may be null, and may
 * answer null. parseChatMessages maps a list of snapshots to a list of messages.
 */
package parsers

import android.content.Context
import app.chat.model.ChatDataSnapshot
import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson
import com.pridalor.core.model.chat.message.Message

/** Turns the chat messages that Firestore sends into stored messages. */
interface ChatMessageParser {

    suspend fun createOrUpdateMessage(
        channelKey: String,
        json: ChatMessageJson?,
        threadId: Long?,
        chatId: Long?,
        context: Context
    ): Message?

    suspend fun parseChatMessages(chatDataSnapshots: List<ChatDataSnapshot>): List<Message>
}
