/*
 * Stores fetched last chat activities, first clearing the stored ones and notifying the repository
 * when a delta is available.
 */
package com.pridalor.core.datasources.chat

import app.chat.model2.LastChatActivity

internal suspend fun ChatDataSourceImpl.updateLastActivitiesEntries(
    isDeltaAvailable: Boolean,
    isFirstFetch: Boolean,
    activities: List<LastChatActivity>
) {
    if (isDeltaAvailable) {
        // A first fetch purges; later fetches delete all instead.
        if (isFirstFetch) database.lastChatActivityDao().purgeActivities()
        else database.lastChatActivityDao().deleteAllActivities()

        chatMessageRepository.onLastActivitiesCleared(isFirstFetch)
    }

    database.lastChatActivityDao().insertActivities(activities)
}
