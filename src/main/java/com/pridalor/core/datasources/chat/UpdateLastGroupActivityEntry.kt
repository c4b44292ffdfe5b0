/*
 * Renames a group's stored last activity, stamps it with the current time and saves it; returns
 * null if none exists.
 */
package com.pridalor.core.datasources.chat

import java.util.Date

internal suspend fun ChatDataSourceImpl.updateLastGroupActivityEntry(groupId: Long, groupTitle: String): Unit? {
    val lastActivity = database.lastChatActivityDao().getGroupActivity(groupId = groupId) ?: return null
    lastActivity.title = groupTitle
    lastActivity.updatedDate = Date()
    database.lastChatActivityDao().insertActivity(lastActivity)
    return Unit
}
