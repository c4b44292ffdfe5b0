package com.pridalor.core.datasources.chat

import app.chat.model2.LastChatActivity

/**
 * Saves a single activity without clearing the existing ones first.
 */
internal suspend fun ChatDataSourceImpl.updateLastChatActivityEntry(lastActivity: LastChatActivity) {
    database.mediaDao.insertActivity(lastActivity)
}
