/*
 * Holds one notification; invoking the block inserts it through the data source's notification
 * DAO.
 */
package com.pridalor.core.datasources.user

import com.pridalor.core.model.notifications.UserNotification

internal class CreateOrUpdateUserNotificationBlock(
    private val impl: UserDataSourceImpl,
    private val notification: UserNotification
) {
    /**
     * Each call issues one insert of the same held notification.
     */
    suspend operator fun invoke() {
        impl.notificationDao.insertNotification(notification)
    }
}
