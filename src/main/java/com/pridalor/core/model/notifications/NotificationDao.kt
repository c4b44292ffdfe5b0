/*
 * Stores notifications together with their related records and removes them by several kinds of
 * id, with subclasses supplying the actual storage and queries. insertNotification replaces a
 * notification's bolded strings and suggested poll options, saves any attached users, events,
 * group and explore action through the shared database's other DAOs, and writes the notification
 * row last. insertNotificationActivities can first clear a user's notifications, then inserts each
 * notification and links it to that user. deleteNotifications tries one id against four delete
 * hooks.
 */
package com.pridalor.core.model.notifications

import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.user.notification.IRLCurrentUserNotification
import kotlinx.coroutines.flow.Flow

abstract class NotificationDao(private val database: IRLDatabase) {
    open suspend fun insertNotification(notification: UserNotification) {
        // Old bolded strings and poll options for this id are deleted before the current ones are
        // written, so inserting the same notification twice replaces these child rows rather than
        // adding a second copy.
        deleteBoldedStrings(notification.notificationId)
        deleteSuggestedPollOptions(notification.notificationId)
        for (bolded in notification.boldedStrings) insertBoldedString(
            IRLNotificationBolded(notification.notificationId, bolded)
        )
        for (option in notification.suggestedPollOptions) insertSuggestedPollOption(
            IRLNotificationSuggestedPollOption(notification.notificationId, option)
        )
        // Each related object is saved only when it is non-null; a null one causes no call, so
        // nothing is written for it.
        val user = notification.user
        if (user != null) database.getUserDao().saveUser(user)
        val receiverUser = notification.receiverUser
        if (receiverUser != null) database.getUserDao()
            .saveUser(receiverUser)
        val senderUser = notification.senderUser
        if (senderUser != null) database.getUserDao()
            .saveUser(senderUser)
        val suggestedEvent = notification.suggestedEvent
        if (suggestedEvent != null) database.getEventDao()
            .saveSuggestedEvent(suggestedEvent)
        val suggestedGroup = notification.suggestedGroup
        if (suggestedGroup != null) database.getGroupDao()
            .insertSuggestedGroup(suggestedGroup)
        val exploreActionData = notification.exploreActionData
        if (exploreActionData != null) insertExploreAction(exploreActionData)
        val event = notification.event
        // The second argument of insert keeps its default value
        if (event != null) database.getEventDao()
            .insert(event)
        // The notification row is written only after every child and related record above has been
        // handled.
        insertUserNotification(notification.irlNotification)
    }

    abstract suspend fun insertExploreAction(actionData: ExploreNotificationAction)

    abstract suspend fun insertBoldedString(bolded: IRLNotificationBolded)

    abstract suspend fun insertSuggestedPollOption(option: IRLNotificationSuggestedPollOption)

    abstract suspend fun insertUserNotification(irlNotification: IRLUserNotification)

    abstract suspend fun insertCurrentUserNotification(currentUserNotification: IRLCurrentUserNotification)

    abstract fun deleteBoldedStrings(notificationId: String)

    abstract fun deleteSuggestedPollOptions(notificationId: String)

    abstract fun deleteNotificationsForUser(userId: Long, clearAll: Boolean)

    open suspend fun insertNotificationActivities(
        notifications: List<UserNotification>,
        clearAll: Boolean,
        clear: Boolean,
        userId: Long
    ) {
        // When clear is false nothing is deleted and clearAll has no effect, since it is only
        // passed to deleteNotificationsForUser.
        if (clear) deleteNotificationsForUser(userId, clearAll)
        for (notification in notifications) {
            insertNotification(notification)
            // Every stored notification gets a link row to userId, so a list of three
            // notifications yields three links for the same user.
            insertCurrentUserNotification(
                IRLCurrentUserNotification(userId, notification.notificationId)
            )
        }
    }

    /**
     * The same id is passed as a notification id, message group id, chat id and activity group id,
     * so a match of any of these kinds is deleted; a null id is passed on unchanged.
     */
    open fun deleteNotifications(id: String?, userId: Long, reason: String) {
        deleteByNotificationId(id, userId, reason)
        deleteByMessageGroupId(id, userId, reason)
        deleteByChatId(id, userId, reason)
        deleteByActivityGroupId(id, userId, reason)
    }

    abstract fun getNotificationIds(key: String, userId: Long): List<String>

    abstract suspend fun getNotificationByKey(key: String): UserNotification?

    abstract fun observeAllNotifications(): Flow<List<UserNotification>>

    abstract fun deleteByNotificationId(id: String?, userId: Long, reason: String?)

    abstract fun deleteByActivityGroupId(id: String?, userId: Long, reason: String?)

    abstract fun deleteByMessageGroupId(id: String?, userId: Long, reason: String?)

    abstract fun deleteByChatId(id: String?, userId: Long, reason: String?)

    abstract suspend fun getNotificationsPage(reason: String?, userId: Long, key: String?, limit: Long): List<UserNotification?>?

    abstract suspend fun getNotificationsFiltered(
        reason: String?,
        userId: Long,
        key: String?,
        filter: String?,
        limit: Long
    ): List<UserNotification?>?

    abstract fun observeNotifications(isNew: Boolean): Flow<List<UserNotification>>

    abstract suspend fun getNotificationById(id: String?): UserNotification?

}
