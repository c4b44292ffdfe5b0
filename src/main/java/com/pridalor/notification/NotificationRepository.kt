/*
 * Keeps the app's notification data in one place. It fetches activity pages from ActivitiesApi and
 * stores them through UserDataSource, builds Android notifications with NotificationUtil, and
 * resolves the group, direct message or plan a notification points to. It also turns Firestore
 * triggers into timestamp flows and registers the Firebase push token with the server. State
 * shared across calls lives in AppPreferences: the device token, the auth token recorded at
 * registration, the current user id and the permission flags. Paging is chained: createPageRequest
 * seeds the first request, and each getNotifications result carries the marker for the next call.
 */
package com.pridalor.notification

import android.Manifest
import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import api.ActivitiesApi
import api.ChatApi
import api.UserApi
import api.UserProfileApi
import app.core.AppFacade
import app.core.RequestParams
import app.chat.getLongOrNull
import app.chat.getSimpleClassName
import app.chat.BooleanExtensionsKt
import chatchannel.ChatChannelTypes
import com.google.firebase.messaging.FirebaseMessaging
import com.pridalor.android.core.data.entities.json.notification.ActivitiesResponseJson
import com.pridalor.android.core.data.entities.json.notification.ActivityJson
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.executeChatSnapshot
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.extensions.isValidText
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.notifications.IRLUserNotification
import com.pridalor.core.model.notifications.UserNotification
import com.pridalor.core.network.Api
import com.pridalor.core.repository.BaseChatRepository
import com.pridalor.core.repository.IUserRepository
import com.pridalor.core.repository.NetworkBoundResourceV2
import com.pridalor.core.repository.Resource
import com.pridalor.notification.optin.NotificationOptInTimeout
import directmessage.DirectMessageRepository
import invite.EventRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.directmessage.item.DirectMessageItem
import chat.ChatTimestamp
import app.notification.UserNotificationItem
import app.notification.source.NotificationSource
import notifications.NotificationsPagination
import app.people.ChatChannelCache
import app.people.UserDataSource
import app.prefs.AppPreferences
import app.repository.ApiSuccessResponse
import com.pridalor.core.model.response.RawResponse
import retrofit2.Response
import app.repository.Syncable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util.LogUtils

/**
 * Wires the chat base repository and IUserRepository to notification-specific sources; chatApi,
 * defaultDispatcher and chatMessageDispatcher are only forwarded to BaseChatRepository, while
 * limit sets the page size used in every first-page query.
 */
class NotificationRepository(
    private val context: Context,
    private val userApi: UserApi,
    private val usersApi: UserProfileApi,
    private val activitiesApi: ActivitiesApi,
    private val userDataSource: UserDataSource,
    private val chatDataSource: ChatDataSource,
    private val appModuleHelper: AppFacade,
    private val cacheManager: AppPreferences,
    private val groupDataSource: GroupDataSource,
    private val inviteDataSource: EventRepository,
    private val directMessageDataSource: DirectMessageRepository,
    private val firestoreDataSource: FirestoreDataSource,
    chatApi: ChatApi,
    private val coreAnalyticsManagerWrapper: CoreAnalyticsManagerWrapper,
    private val ioDispatcher: CoroutineDispatcher,
    defaultDispatcher: CoroutineDispatcher,
    private val applicationScope: CoroutineScope,
    private val notificationManager: NotificationManagerCompat,
    private val broadcaster: LocalBroadcastManager,
    private val userMemoryDataSource: ChatChannelCache,
    private val limit: Int,
    private val optInReminder: NotificationOptInTimeout,
    chatMessageDispatcher: Syncable,
    private val notificationDataSource: NotificationSource,
) : BaseChatRepository(
    chatApi,
    chatDataSource,
    coreAnalyticsManagerWrapper,
    applicationScope,
    defaultDispatcher,
    ioDispatcher,
    chatMessageDispatcher,
), IUserRepository {

    /**
     * The overrides below hand the base class or interface the collaborators held here; getCache
     * returns the local broadcaster.
     */
    override fun getCache(): LocalBroadcastManager {
        return broadcaster
    }

    override fun getFriendDao(): UserDataSource {
        return userDataSource
    }

    override fun getUserApi(): UserApi {
        return userApi
    }

    fun getActivitiesApi(): ActivitiesApi {
        return activitiesApi
    }

    /**
     * With limit 20 this yields "limit:20,excluded_ids:0"; only createPageRequest uses it.
     */
    private fun buildQuery() = "limit:$limit,excluded_ids:0"

    /**
     * Each emission of nextReminder is mapped to false while system notifications are enabled,
     * otherwise to shouldRemind for that value; the enabled state is read per emission, so a
     * settings change shows only at the next one.
     */
    val remindersAllowed = optInReminder.nextReminder.map {
        if (areNotificationsEnabled()) {
            return@map false
        }
        return@map optInReminder.shouldRemind(it)
    }

    fun areNotificationsEnabled(): Boolean {
        return notificationManager.areNotificationsEnabled()
    }

    /**
     * True when the stored POST_NOTIFICATIONS flag is false; the second argument passes whether
     * the device runs Android 13 (API 33) or later, where that permission is granted at runtime.
     */
    private val needsNotificationPermission: Boolean
        get() {
            return !cacheManager.getPermissionFlag(
                Manifest.permission.POST_NOTIFICATIONS,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU,
            )
        }

    /**
     * Suppresses a notification only when all four hold: objectName is set, objectId is positive,
     * it is an invite, and NotificationUtil reports the chat channel for that id as active. An
     * invite with objectId 42 and an active channel is suppressed; the same invite with objectId 0
     * is shown.
     */
    private fun shouldNotify(notification: UserNotification): Boolean {
        return notification.irlNotification.objectName == null ||
                notification.irlNotification.objectId <= 0 ||
                !notification.isInvite ||
                NotificationUtil.isNotActiveChatChannel(
                    notification.irlNotification.objectId.toString(),
                )
    }

    private suspend fun saveActivitiesResponse(
        response: ActivitiesResponseJson,
        isSecondary: Boolean,
        firstPage: Boolean,
    ) {
        userDataSource.saveActivities(response, isSecondary, firstPage)
    }

    /**
     * Invite and user notifications get their previous messages appended through the notification
     * source; every other kind passes through unchanged.
     */
    private suspend fun showIfInviteOrUser(notification: UserNotification, context: Context) {
        if (notification.isInvite) {
            notificationDataSource.appendPreviousMessages(notification)
        } else if (notification.isUser) {
            notificationDataSource.appendPreviousMessages(notification)
        }
    }

    suspend fun mapActivityNotification(
        activityJson: ActivityJson?,
        activityId: Long?,
        fetchMissingUser: Boolean,
    ): UserNotification? {
        return userDataSource.createNotification(activityJson, activityId, fetchMissingUser)
    }

    /**
     * Nothing happens when the channel is not cached; otherwise the channel's type name and object
     * id go to setNickname.
     */
    suspend fun deleteChatNotifications(channelId: String) {
        chatDataSource.findChannelItem(channelId)?.let {
            userDataSource.setNickname(
                ChatChannelTypes.channelTypeName(it.getChannelType()),
                it.getObjectId(),
            )
        }
    }

    suspend fun getNotificationById(activityId: String): UserNotification? {
        return userDataSource.getNotification(activityId)
    }

    /**
     * The content intent is built even when the result is later discarded; previews skip
     * shouldNotify, and a suppressed non-preview returns null before any previous messages are
     * appended.
     */
    suspend fun generateNotification(
        notification: UserNotification,
        isPreview: Boolean = false,
        context: Context,
    ): NotificationCompat.Builder? {
        val intent =
            NotificationUtil.createContentIntent(context, notification, appModuleHelper)

        if (!isPreview && shouldNotify(notification).not()) return null

        showIfInviteOrUser(notification, context)
        return NotificationUtil.buildNotification(context, notification, intent)
    }

    /**
     * Null whenever getObject resolves nothing, such as a non-invite, non-group notification that
     * is not a direct message.
     */
    suspend fun getLargeIcon(notification: UserNotification): Bitmap? {
        val obj = getObject(notification)
        return obj?.let {
            NotificationUtil.createSenderBitmap(context, it)
        }
    }

    /**
     * Defaults describe a primary first page; the limit-based query seeds the request that
     * getNotifications sends.
     */
    fun createPageRequest(
        isSecondary: Boolean = false,
        isFirstPage: Boolean = true,
    ): NotificationsPagination {
        val query = buildQuery()
        return NotificationsPagination(
            null,
            query,
            isSecondary,
            isFirstPage,
        )
    }

    /**
     * Returns null when the raw call yields nothing, without storing anything. A response without
     * data still returns a next page, built from nextPageMarker with its first-page flag set to
     * false. Whether stored data replaces the first page is decided by the firstPage argument, not
     * by the page's own flag.
     */
    suspend fun getNotifications(
        page: NotificationsPagination,
        firstPage: Boolean,
    ): NotificationsPagination? {
        val response = Api.callRaw {
            activitiesApi.getActivities(
                page.pending,
                BooleanExtensionsKt.toInt(page.isSecondary),
            )
        } ?: return null
        response.data?.let { data -> saveActivitiesResponse(data, page.isSecondary, firstPage) }
        return NotificationsPagination(
            null,
            response.nextPageMarker,
            page.isSecondary,
            false,
        )
    }

    /**
     * Always sends a fresh first-page request; firstPage only affects how saveActivities stores
     * the result.
     */
    suspend fun getNotifications(isSecondary: Boolean, firstPage: Boolean): NotificationsPagination? =
        getNotifications(createPageRequest(isSecondary, true), firstPage)

    /**
     * Branch order decides the type: a group is checked first, so a group that is also an invite
     * resolves to a group item. Non-invite direct messages are fetched and wrapped in a
     * DirectMessageItem, other non-invites give null, and invites are fetched from the server and
     * turned into a Plan for the current user.
     */
    suspend fun getObject(notification: UserNotification): Any? {
        return when {
            notification.isGroup -> {
                groupDataSource.createGroupItem(
                    notification.irlNotification.objectId,
                    false,
                )
            }
            notification.isInvite.not() -> {
                if (notification.isDirectMessage) {
                    val message = directMessageDataSource.fetchDirectMessage(
                        notification.irlNotification.objectId,
                    )
                    message?.let { DirectMessageItem(null, null, it, true, 0, false) }
                } else {
                    null
                }
            }
            else -> {
                inviteDataSource.getEventFromServer(notification.irlNotification.objectId)
                    ?.let { event ->
                        Plan.fromEvent(
                            event,
                            cacheManager
                                .getCurrentUserId(),
                        )
                    }
            }
        }
    }

    /**
     * Null when the data source returns no flow; a snapshot without data or timestamp maps to a
     * ChatTimestamp whose timestamp is null.
     */
    suspend fun listenNewActivity(currentUserId: Long): Flow<ChatTimestamp>? =
        firestoreDataSource.triggerNewActivity(currentUserId)?.map {
            ChatTimestamp(timestamp = it?.data?.timestamp?.toLong())
        }

    /**
     * Unlike the other trigger flows, a missing timestamp maps to 0L rather than null.
     */
    suspend fun listenNewFriendRequests(currentUserId: Long): Flow<Long>? =
        firestoreDataSource.triggerNewFriendRequests(currentUserId)
            ?.map { it?.data?.getLongOrNull("timestamp") ?: 0L }

    suspend fun listenNewGroupTrigger(currentUserId: Long): Flow<ChatTimestamp>? =
        firestoreDataSource.triggerNewGroup(currentUserId)?.map {
            ChatTimestamp(timestamp = it?.data?.timestamp?.toLong())
        }

    /** Clears the current user's trigger [name] once its refresh is done (home: refresh_plans_trigger). */
    suspend fun removeTrigger(name: String) =
        firestoreDataSource.removeTrigger(cacheManager.getCurrentUserId(), name)

    /**
     * Same mapping as listenNewActivity, applied to the calendar trigger for the given id.
     */
    suspend fun listenRefreshCalendar(id: Long): Flow<ChatTimestamp>? =
        firestoreDataSource.triggerCalanedarUpdated(id)?.map {
            ChatTimestamp(timestamp = it?.data?.timestamp?.toLong())
        }

    fun showNotification(id: Int, notification: Notification) {
        notificationManager.notify(id, notification)
    }

    /**
     * Granting records the permission and backs off the opt-in reminder; revoking records the
     * revocation and resets the reminder.
     */
    suspend fun onNotificationPermissionChanged(enabled: Boolean) {
        if (enabled) {
            cacheManager.grantPermission(Manifest.permission.POST_NOTIFICATIONS)
            cancelOptInReminder()
        } else {
            cacheManager.revokePermission(Manifest.permission.POST_NOTIFICATIONS)
            cancelOptInReminderIfDenied()
        }
    }

    /**
     * The local step marks the activity seen through markNotificationSeen, the network step sends
     * the tapped status, and the response body is discarded, so the LiveData carries state but
     * never a payload.
     */
    fun patchTappedNotification(
        activityId: String,
        status: Int,
    ): LiveData<Resource<Void>> {
        return object : NetworkBoundResourceV2<Void, RawResponse<Map<String, Any>>>(
        ) {
            override suspend fun loadFromDbSuspend(): Void? {
                markNotificationSeen(activityId)
                return null
            }

            override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any>>> {
                return activitiesApi.markActivityTapped(
                    activityId,
                    status,
                )
            }

            override suspend fun processResponseSuspend(response: ApiSuccessResponse<RawResponse<Map<String, Any>>>): Void? {
                return null
            }
        }.load()
    }

    /**
     * Skips registration when no valid auth token is stored. isDenied is 1 when the notification
     * permission is still needed, otherwise 0. The token and the auth-token marker are saved only
     * after Api.call returns; any throwable is logged and swallowed, leaving both preferences
     * unchanged so a later registerPushIfTokenChanged retries.
     */
    suspend fun registerDeviceToken(newToken: String) {
        try {
            if (cacheManager.getAuthToken().isValidText().not()) return
            val isDenied = BooleanExtensionsKt.toInt(needsNotificationPermission)
            Api.call { userApi.registerNotifications(
                newToken,
                "android",
                isDenied,
                appModuleHelper.getAuthToken(),
            ) }
            cacheManager.deviceToken = newToken
            cacheManager.notificationRegisterVersion = appModuleHelper.getAuthToken()
        } catch (e: Throwable) {
            LogUtils.error(this.getSimpleClassName(), "registerUserNotifications", e)
        }
    }

    suspend fun registerPushNotification() {
        // The cached token wins; Firebase is asked only when none is stored, and a null result
        // registers nothing.
        val token = cacheManager.deviceToken ?: FirebaseMessaging.getInstance().token.executeChatSnapshot()
        token?.let { registerDeviceToken(it) }
    }

    suspend fun registerPushIfTokenChanged() {
        val version = cacheManager.notificationRegisterVersion
        // A missing marker, as before any successful registration, or an auth token that changed
        // since then, both trigger registration.
        if (version == null || version != appModuleHelper.getAuthToken()) {
            registerPushNotification()
        }
    }

    /**
     * Stored data for the user and channel is deleted first; then each name from getUserNames is
     * hashed, and the hash is the notification id cancelled, matching notifications posted under
     * that hash.
     */
    suspend fun cancelAllNotifications(userId: String, channelId: Long) {
        notificationDataSource.deleteSharedPreferencesData(userId, channelId)
        userDataSource.getUserNames(userId, channelId).forEach {
            notificationManager.cancel(it.hashCode())
        }
    }

    fun resolveNotification(notificationItem: UserNotificationItem): UserNotification {
        // Falls back to the item's own notification when conversion with the context yields null.
        return notificationItem.toUserNotification(context) ?: notificationItem.getUserNotification()
    }

    /**
     * Runs on the application scope with the IO dispatcher, so callers get no result; failures are
     * only logged.
     */
    fun removeNotification(path: String) {
        applicationScope.launch(ioDispatcher) {
            try {
                val data = RequestParams.pathParams(path)
                Api.call { usersApi.deleteNotificationPaths(data) }
            } catch (e: Throwable) { LogUtils.error("removeNotification", e.message, e) }
        }
    }

    fun observeNotifications(isSecondary: Boolean?): Flow<List<UserNotification>> {
        return userDataSource.observeNotifications(isSecondary)
    }

    /**
     * Same lookup as getNotificationById, typed as Any.
     */
    suspend fun findObject(id: String): Any? {
        return userDataSource.getNotification(id)
    }

    suspend fun getRelatedNotifications(
        notification: IRLUserNotification,
        id: Long,
    ): List<UserNotification> {
        // Writes the notification for the given id and returns whatever list saveNotification
        // produces.
        return userDataSource.saveNotification(notification, id)
    }

    suspend fun cancelOptInReminder() {
        optInReminder.backoffReminder()
    }

    suspend fun cancelOptInReminderIfDenied() {
        optInReminder.reset()
    }

    suspend fun markNotificationSeen(activityId: String) {
        // UserDataSource has no mark-seen call: the stored notification is written back seen.
        userDataSource.getNotification(activityId)?.let {
            // Mutates the loaded notification and saves it under the current user id; an unknown
            // activity id leaves storage untouched.
            it.irlNotification.seen = true
            userDataSource.saveNotification(it.irlNotification, cacheManager.getCurrentUserId())
        }
    }

    companion object
}
