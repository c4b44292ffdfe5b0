package com.pridalor.core.datasources.chat

import app.chat.model2.LastChatActivity

internal suspend fun replaceLastChatActivities(
    impl: ChatDataSourceImpl,
    toAdd: List<LastChatActivity>,
    toInsert: List<LastChatActivity>,
) {
    // Rows in toAdd are updated, never inserted; only toInsert is inserted.
    impl.database.mediaDao.updateActivities(toAdd)
    impl.database.mediaDao.insertActivities(toInsert)
}
