package com.pridalor.core.datasources.chat

import app.chat.model2.LastChatActivity

internal suspend fun replaceLastChatActivities(
    impl: ChatDataSourceImpl,
    toAdd: List<LastChatActivity>,
    toInsert: List<LastChatActivity>,
) {
    // Rows in toAdd are updated, never inserted; only toInsert is inserted.
    impl.database.lastChatActivityDao().updateActivities(toAdd)
    impl.database.lastChatActivityDao().insertActivities(toInsert)
}
