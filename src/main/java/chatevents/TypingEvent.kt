package chatevents

import app.chat.model.ChatDataChanged
import com.pridalor.core.model.DataChangedType

/**
 * The end of a batch of a chat's Firestore changes (its typing or read marks, DataRefresh): what was stored
 * is read again (ChatRepository.fetchSeenChat, ListenReadDataHandler).
 */
object TypingEvent : ChatDataChanged(DataChangedType.REFRESH, null)
