/*
 * Turns incoming Firebase push messages into system notifications. Each message is mapped to a
 * UserNotification and shown right away, unless it is a conversation message. In that case a
 * media-load job and a NotificationWorker are chained in WorkManager under the channel key. The
 * service acts as its own LifecycleOwner so it can observe that job's WorkInfo LiveData and
 * re-enqueue a load when the first one reports a timeout. Failures are reported as analytics
 * events, and invite notifications trigger a local broadcast.
 */
package com.pridalor.notification.service

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.notifications.UserNotification
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.notification.NotificationRepository
import com.pridalor.notification.NotificationUtil
import com.pridalor.notification.analytics.NotificationEvent
import com.pridalor.notification.di.NotificationComponentProvider
import com.pridalor.notification.worker.NotificationWorker
import com.pridalor.notification.worker.RegisterPushNotificationWorker
import app.chat.WorkUtilsKt
import app.chat.getStringOrDefault
import app.chat.getStringOrNull
import app.chat.sendInviteUpdated
import app.core.AppFacade
import app.prefs.AppPreferences
import app.util.LogUtils
import chatchannel.ChatChannelTypes
import parser.ActivityParser
import com.google.gson.Gson
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FCMService : FirebaseMessagingService(), LifecycleOwner {
    /**
     * Set in onCreate, so reading lifecycle before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lifecycleRegistry: LifecycleRegistry

    @Inject
    lateinit var workManager: WorkManager

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var appModuleHelper: AppFacade

    @Inject
    lateinit var coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper

    @Inject
    lateinit var userRepository: UserBaseRepository

    @Inject
    lateinit var notificationRepository: NotificationRepository

    @Inject
    lateinit var cacheManager: AppPreferences

    @Inject
    lateinit var gson: Gson

    /**
     * processNotification runs on this dispatcher, and it calls LiveData.observe, which must run
     * on the main thread.
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // The registry moves straight to STARTED because LiveData only delivers to observers whose
        // owner is at least STARTED; without this the WorkInfo observer would never fire.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDestroy() {
        super.onDestroy()
        // Moving to DESTROYED removes every WorkInfo observer registered with this owner, so
        // pending callbacks stop with the service.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onMessageReceived(message: RemoteMessage) {
        (applicationContext as NotificationComponentProvider).getNotificationComponent().inject(this)
        // launch returns at once, so processing continues after onMessageReceived has returned.
        coroutineScope.launch(mainDispatcher) { processNotification(message) }
    }

    private suspend fun processNotification(message: RemoteMessage) {
        // Both variables are declared outside the try so that catch and finally can read them.
        // notificationId stays -1 if computing it throws.
        var userNotification: UserNotification? = null
        var notificationId: Int = -1
        val isIrlAccount = userRepository.isIRLAccount()
        try {
            // The id is the hash of the "chat_message" value, falling back to "message". In this
            // file it only tags analytics events.
            notificationId = (message.data.getStringOrNull("chat_message") ?: message.data.getStringOrDefault("message")).hashCode()
            coreAnalyticsManagerWrapper.trackEvent(NotificationEvent.NotificationReceived(notificationId, isIrlAccount))
            LogUtils.debug("onMessageReceived", "sentTime: ${message.sentTime}, data: ${message.data}")
            val activityJson = ActivityParser.parse(message.data, gson)
            val notification = withContext(ioDispatcher) {
                notificationRepository.mapActivityNotification(activityJson, message.sentTime, true)
            } ?: throw Throwable("Notification is null")
            if (!notification.isConversation) {
                sendNotification(notification)
            } else {
                val channelTypeCode = ChatChannelTypes.channelTypeCode(notification.irlNotification.objectName)
                // The channel key combines type code, object id and thread id. A null key becomes
                // an empty string and also serves as the unique-work name below.
                val channelId = IRLChatChannel.keyForType(
                    type = channelTypeCode,
                    objectId = notification.irlNotification.objectId,
                    threadId = notification.irlNotification.parentMessageId
                ) ?: ""
                // Conversation messages are only processed when they come from another user and
                // have a usable channel key. Otherwise nothing is shown for them.
                if (NotificationUtil.isFromOtherSender(notification, cacheManager.currentUserId) && channelId.isValidCharSequence()) {
                    val mediaMessageOnLoad = appModuleHelper.createMediaMessage(
                        channelTypeCode,
                        notification.irlNotification.objectId,
                        notification.irlNotification.parentMessageId,
                        notification.irlNotification.parentMessagePrimaryKey,
                        true
                    )

                    // NotificationWorker receives the notification id through its input data.
                    val data = Data.Builder().putString(
                        "NOTIFICATION_ID",
                        notification.notificationId
                    ).build()
                    val sendNotification = OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInputData(data).build()
                    // The observer is registered before the chain is enqueued, and it is bound to
                    // this service's lifecycle.
                    workManager.getWorkInfoByIdLiveData(mediaMessageOnLoad.id).observe(this) { info: WorkInfo? ->
                        if (info != null) {
                            when (info.state) {
                                WorkInfo.State.SUCCEEDED -> {
                                    WorkUtilsKt.enqueueIfNoneEnqueued(workManager, channelId, sendNotification)
                                    // The flag defaults to false when the load job did not write
                                    // it.
                                    val isUpdateTimedOut = info.outputData.getBoolean("com.pridalor.irl.CHAT_UPDATE_TIMED_OUT", false)
                                    if (isUpdateTimedOut) {
                                        // The update timed out, so enqueue it again without onLoad
                                        val mediaMessageOnRequest = appModuleHelper.createMediaMessage(
                                            channelTypeCode,
                                            notification.irlNotification.objectId,
                                            notification.irlNotification.parentMessageId,
                                            notification.irlNotification.parentMessagePrimaryKey,
                                            false
                                        )
                                        // APPEND_OR_REPLACE appends the retry to the channel's
                                        // existing chain, or starts a new chain if the previous
                                        // one failed or was cancelled.
                                        workManager.enqueueUniqueWork(channelId, ExistingWorkPolicy.APPEND_OR_REPLACE, mediaMessageOnRequest)
                                    }
                                }

                                else -> {}
                            }
                        }
                    }

                    // NotificationWorker runs only after the onLoad media job succeeds. Both jobs
                    // share the channelId chain, so work for one channel runs in order.
                    workManager.beginUniqueWork(channelId, ExistingWorkPolicy.APPEND_OR_REPLACE, mediaMessageOnLoad).then(sendNotification).enqueue()
                }
            }
            // This is assigned only when the whole try block completes, and the invite check in
            // finally depends on that.
            userNotification = notification
        } catch (throwable: Throwable) {
            if (userNotification == null) {
                coreAnalyticsManagerWrapper.trackEvent(NotificationEvent.NotificationErrorEvent.ParserError(notificationId, throwable.message, isIrlAccount))
            } else {
                coreAnalyticsManagerWrapper.trackEvent(NotificationEvent.NotificationErrorEvent.FcmError(notificationId, throwable.message, isIrlAccount))
            }
            LogUtils.error("onMessageReceived", "sentTime: ${message.sentTime}, data: ${message.data}", throwable)
        } finally {
            // The broadcast fires only for invites that have a positive object id and a reason
            // containing "invite"; a null reason fails the check.
            if (userNotification != null && userNotification.isInvite && userNotification.irlNotification.objectId > 0 && userNotification.irlNotification.reason?.contains("invite") == true) {
                LocalBroadcastManager.getInstance(applicationContext).sendInviteUpdated(userNotification.irlNotification.objectId)
            }
        }
    }

    private suspend fun sendNotification(userNotification: UserNotification) {
        withContext(ioDispatcher) {
            // The notification is shown for user-type notifications, for messages from other
            // senders, or for anything that is not a reaction. So a reaction that comes from the
            // current user and is not user-type is dropped.
            if (userNotification.isUserTypeNotification || NotificationUtil.isFromOtherSender(userNotification, cacheManager.currentUserId) || !userNotification.isReactionNotification) {
                notificationRepository.generateNotification(userNotification, context = applicationContext)?.let { builder ->
                    notificationRepository.getLargeIcon(userNotification)?.let {
                        builder.setLargeIcon(it)
                    }
                    // The shown notification uses pushNotificationId, not the hash that tags the
                    // analytics events.
                    val notificationId = userNotification.pushNotificationId
                    val notification = builder.build()
                    notificationRepository.showNotification(notificationId, notification)
                }
            }
        }
    }

    override fun onNewToken(refreshedToken: String) {
        super.onNewToken(refreshedToken)
        // Token registration is handed off to a worker, so it runs outside this service's
        // lifetime.
        RegisterPushNotificationWorker.enqueueWork(applicationContext, refreshedToken)
    }
}
