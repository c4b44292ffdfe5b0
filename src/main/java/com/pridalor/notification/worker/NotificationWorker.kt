/*
 * Rebuilds and posts one chat notification as a WorkManager coroutine job, using a notification id
 * passed in the input data. doWork loads the stored notification from the repository and derives
 * its chat channel key. It then gets a builder from GlobalNotificationBuilder and hands off to
 * addMessage, which replaces the messaging-style history with the related notifications and posts
 * the result. Dependencies are field-injected in init, so they are set before doWork runs. Every
 * outcome inside the try, success or failure, ends as an analytics event and Result.success().
 */
package com.pridalor.notification.worker

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import chatchannel.ChatChannelTypes
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.notifications.UserNotification
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.notification.GlobalNotificationBuilder
import com.pridalor.notification.NotificationRepository
import com.pridalor.notification.NotificationUtil
import com.pridalor.notification.analytics.NotificationEvent
import com.pridalor.notification.analytics.UserNotificationEventException
import com.pridalor.notification.analytics.UserNotificationException
import com.pridalor.notification.di.NotificationComponentProvider
import app.core.AppFacade
import javax.inject.Inject
import app.prefs.AppPreferences

class NotificationWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var userBaseRepository: UserBaseRepository

    @Inject
    lateinit var cacheManager: AppPreferences

    @Inject
    lateinit var coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper

    @Inject
    lateinit var appModuleHelper: AppFacade

    init {
        // The application provides the component that injects the fields above
        (applicationContext as NotificationComponentProvider).getNotificationComponent()
            .inject(this)
    }

    override suspend fun doWork(): Result {
        // Stays -1 until the notification is loaded, so error events raised before that point
        // report -1 as the hash.
        var messageHash: Int = -1
        // Read outside the try, so an exception here is not turned into an analytics event by the
        // catch blocks below.
        val isIrlAccount = userBaseRepository.isIRLAccount()
        try {
            // A missing id is thrown as a UserNotificationException and ends in one of the catch
            // blocks below, so it is reported rather than retried.
            val notificationId =
                inputData.getString("NOTIFICATION_ID") ?: throw UserNotificationException(
                    "NotificationId is null in the worker data"
                )
            val notification = notificationRepository.getNotificationById(notificationId)
                ?: throw UserNotificationException("Repository doesn't found notifId: $notificationId")
            messageHash = notification.irlNotification.message.hashCode()

            val channelType = ChatChannelTypes.channelTypeCode(notification.irlNotification.objectName)
            // A null key is mapped to an empty string so that the single isValidCharSequence check
            // below rejects both the null and the empty cases.
            val channelId = IRLChatChannel.keyForType(
                channelType,
                notification.irlNotification.objectId,
                notification.irlNotification.parentMessageId
            ) ?: ""
            if (!channelId.isValidCharSequence()) {
                throw UserNotificationException(
                    "ChannelId is null or empty type[$channelType]," +
                        " objectId[${notification.irlNotification.objectId}]"
                )
            }
            val notifBuilder = GlobalNotificationBuilder.getNotificationBuilder(
                applicationContext,
                notificationRepository,
                notification,
                channelId,
                appModuleHelper
            )

            // The builder is built once only to read back its MessagingStyle. If none is attached,
            // nothing is posted, yet the displayed event below is still tracked.
            val messagingStyle =
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notifBuilder.build())
            if (messagingStyle != null) {
                addMessage(channelId, notification, notifBuilder, messagingStyle)
            }
            coreAnalyticsManagerWrapper.trackEvent(
                NotificationEvent.NotificationDisplayed(messageHash, isIrlAccount)
            )
            return Result.success()
        } catch (e: UserNotificationEventException) {
            coreAnalyticsManagerWrapper.trackEvent(e.event)
            // Every branch returns success, so WorkManager never retries this work.
            return Result.success()
        } catch (t: Throwable) {
            coreAnalyticsManagerWrapper.trackEvent(
                NotificationEvent.NotificationErrorEvent.WorkerError(
                    messageHash, t.message, isIrlAccount
                )
            )
            return Result.success()
        }
    }

    private suspend fun addMessage(
        channelId: String,
        notification: UserNotification,
        builder: NotificationCompat.Builder,
        messagingStyle: NotificationCompat.MessagingStyle
    ) {
        val notificationList =
            notificationRepository.getRelatedNotifications(notification.irlNotification, 0L)
        // The account type is read again here rather than passed in from doWork, and the image and
        // query error events use it.
        val isIRL = userBaseRepository.isIRLAccount()
        val messages: List<NotificationCompat.MessagingStyle.Message> =
            notificationList.map {
                // Image failures in a single message are only reported through this callback. The
                // mapped list still holds one message for each related notification.
                NotificationUtil.createMessage(applicationContext, it) { exception ->
                    coreAnalyticsManagerWrapper.trackEvent(
                        NotificationEvent.NotificationErrorEvent.ImageMessageError(
                            it.irlNotification.message.hashCode(),
                            exception.message,
                            isIRL
                        )
                    )
                }
            }
        // With no related notifications there is nothing to show. Throwing the event exception
        // makes doWork track this query error and skip posting.
        if (messages.isEmpty()) {
            throw UserNotificationEventException(
                NotificationEvent.NotificationErrorEvent.NotificationQueryError(
                    notification.irlNotification.message.hashCode(),
                    notification.irlNotification.objectName,
                    notification.irlNotification.objectId,
                    notification.irlNotification.parentMessageId,
                    isIRL
                )
            )
        }
        // Existing messages are cleared first, so the style holds only the repository's related
        // notifications and none are shown twice.
        messagingStyle.messages.clear()
        // map is used only for its side effect of adding each message in list order.
        messages.map(messagingStyle::addMessage)
        val notif: Notification = builder.setStyle(messagingStyle).build()
        // The notification is posted only when isFromOtherSender returns true for the current user
        // id. Otherwise it is built but never shown.
        val isNeedToAddNotification =
            NotificationUtil.isFromOtherSender(notification, cacheManager.getCurrentUserId())
        if (!isNeedToAddNotification) {
            return
        }

        // The posted id is taken from the channel key, not from the stored notification id.
        val notificationId = NotificationUtil.getNotificationId(channelId)
        notificationRepository.showNotification(
            notificationId,
            notif
        )
    }

    companion object {
    }
}
