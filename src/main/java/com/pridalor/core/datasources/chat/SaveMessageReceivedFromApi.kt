package com.pridalor.core.datasources.chat

import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.chat.message.IRLUpdatedMessage
import kotlin.jvm.internal.Ref

internal suspend fun saveMessageReceivedFromApi(
    impl: ChatDataSourceImpl,
    oldId: String,
    newId: String,
    timestamp: Double?,
    channelId: String,
): IRLMessage? {
    // Nothing is written when no message is stored under oldId.
    val message = impl.messageDao.getIrlMessageByKey(oldId) ?: return null

    message.chatKey = newId

    // Flag when the new timestamp is more than 10.0 ahead of the stored one
    val timestamp_stampWasOutdated = kotlin.jvm.internal.Ref.BooleanRef()
    if (timestamp != null) {
        // Compared before the overwrite below: stored 100.0, new 115.0 gives true; new 105.0 gives
        // false.
        timestamp_stampWasOutdated.element = timestamp - message.timestamp > 10.0
        message.timestamp = timestamp
    }

    impl.recordMessageError(message, 2, null)
    impl.messageDao.updateMessage(message)

    // Record the update only when the timestamp moved forward by more than 10.0
    if (timestamp_stampWasOutdated.element) {
        val updatedMessage = IRLUpdatedMessage(
            channelId,
            timestamp ?: message.timestamp,
            2,
        )
        impl.messageDao.insertUpdatedMessage(updatedMessage)
    }

    return message
}
