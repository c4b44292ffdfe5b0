package com.pridalor.core.datasources.event

import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.event.Event

/**
 * Saves the event, then marks this event's message metadata as fetched. A missing message or
 * metadata list leaves only the event save.
 */
suspend fun createOrUpdateInviteMetadataUpdate(impl: InviteDataSourceImpl, event: Event, messageId: String) {
    impl.eventDao.insertOrUpdate(event)
    val message = impl.messageDao.getMessageByUniqueId(messageId)
    if (message != null) {
        val metadataList = message.metadata
        if (metadataList != null) {
            // First metadata entry that refers to this event
            var matchingMetadata: IRLMessageMetadata? = null
            for (metadata in metadataList) {
                // Only the first key match is updated; later duplicates are left unchanged.
                if (metadata.key == event.irlEvent.key) {
                    matchingMetadata = metadata
                    break
                }
            }
            if (matchingMetadata != null) {
                matchingMetadata.eventId = event.irlEvent.eventId
                matchingMetadata.fetchingStatus = IRLMessageMetadata.ObjectFetchingStatus.FETCHED
                impl.messageDao.updateMetadata(matchingMetadata)
            }
        }
    }
}
