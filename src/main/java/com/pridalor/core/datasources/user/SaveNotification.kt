/*
 * Hands a list of notifications, its fetch flags and the API timestamp to the notification DAO in
 * one call.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.notifications.UserNotification

private suspend fun UserDataSourceImpl.saveNotification(list: List<UserNotification>, freshFetch: Boolean, noData: Boolean, lastApiTimestamp: Long) {
    notificationDao.insertNotificationActivities(list, freshFetch, noData, lastApiTimestamp)
}
