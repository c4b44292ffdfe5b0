/*
 * Backs a notification feed screen that pages notifications from a repository and shows them as
 * display items. observeNotifications must be collected first, because it creates the lateinit
 * pagination that every other paging method reads. It then loads the first page and emits the
 * local notification list, re-emitted on each refreshState toggle. Each notification is enriched
 * with its friend and stored object, then padded with load-more or suggestion rows. loadMore
 * fetches later pages while the pagination has a pending request, and updateNotifications forces a
 * rebuild without fetching.
 */
package com.pridalor.notification.ui

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.core.AppFacade
import app.notification.UserNotificationData
import app.notification.UserNotificationItem
import app.prefs.AppPreferences
import app.social.DataItem
import app.ui.items.LoadMoreItem
import app.util.LogUtils
import tracking.MissedNotificationTracker
import com.pridalor.core.model.notifications.UserNotification
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.notification.NotificationRepository
import com.pridalor.notification.NotificationUtil
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notifications.NotificationsPagination

open class ActivitiesViewModel(
    private val cacheManager: AppPreferences,
    private val notificationRepository: NotificationRepository,
    private val userBaseRepository: UserBaseRepository,
    private val friendActionRepository: FriendActionRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val appModuleHelper: AppFacade,
) : IRLViewModel() {

    /**
     * Replaced after every successful page fetch. A non-null pending means another page exists,
     * and isSecondary chooses which notification list is paged and observed.
     */
    lateinit var notificationsPagination: NotificationsPagination
    /**
     * Guards against overlapping page loads and is read by canLoadMore.
     */
    @Volatile
    private var loadingMore: Boolean = false

    private var currentItems: MutableList<DataItem> = mutableListOf()

    /**
     * Only changes of this value matter. Its content is discarded in the combine of
     * getNotificationsFromLocal.
     */
    private val refreshState = MutableStateFlow(false)

    /**
     * Cold flow, so each new collector recreates the pagination and reloads the first page before
     * the local list is observed.
     */
    fun observeNotifications(): Flow<List<DataItem>> = flow {
        // The pagination must be created here first, because loadMoreNotifications and
        // getNotificationsFromLocal both read the lateinit field and would throw if it were unset;
        // it keeps the list of an earlier refresh, else the primary one.
        refreshNotifications(::notificationsPagination.isInitialized && notificationsPagination.isSecondary)
        loadMoreNotifications(true)
        emitAll(getNotificationsFromLocal())
    }

    /**
     * Requires observeNotifications to have run, since notificationsPagination is lateinit.
     */
    private fun canLoadMore(): Boolean = notificationsPagination.pending != null && !loadingMore

    fun loadMore() {
        if (canLoadMore()) {
            viewModelScope.launch {
                try {
                    loadMoreNotifications()
                } catch (e: Throwable) {
                    LogUtils.error(TAG, "loadMore", e)
                    errorLiveData.postValue(e)
                }
            }
        }
    }

    fun refreshNotifications(secondary: Boolean) {
        fetchNotifications(secondary)
    }

    fun observeUserRelation(userId: Long, userKey: String): LiveData<out Resource<*>> {
        return friendActionRepository.addFriend(userId, userKey)
    }

    fun getUserNotification(notificationItem: UserNotificationItem): UserNotification {
        return notificationRepository.resolveNotification(notificationItem)
    }

    fun observeFriendData(user: Friend): LiveData<Resource<Friend?>> {
        return notificationRepository.followUser(user.id)
    }

    fun createNotificationBuilder(notification: UserNotification, context: Context): NotificationCompat.Builder {
        return NotificationUtil.buildNotification(
            context,
            notification,
            NotificationUtil.createContentIntent(context, notification, appModuleHelper),
        )
    }

    fun clearMissedNotifications() {
        MissedNotificationTracker.getInstance().clear()
        notificationRepository.removeNotification("missed")
    }

    fun updateNotifications() {
        viewModelScope.launch {
            try {
                // Flipping the flag makes the combined local flow emit again
                val state = refreshState.first()
                // MutableStateFlow drops values equal to its current one, so the value must be
                // negated for collectors to see a change.
                refreshState.emit(!state)
            } catch (e: Throwable) {
                LogUtils.error("updateNotifications", e.message, e)
            }
        }
    }

    fun observeUserState(userId: Long, userKey: String): LiveData<out Resource<*>> {
        return friendActionRepository.acceptFriendRequest(userId, userKey)
    }

    private fun fetchNotifications(secondary: Boolean) {
        // Only builds the request object. The first fetch happens in loadMoreNotifications.
        notificationsPagination = notificationRepository.createPageRequest(secondary)
    }

    /**
     * Example: with pending set and 10 notifications ending in a normal item, the result has 11
     * entries. With pending null, contact sync not allowed and 10 notifications, it has 13
     * entries: sync, add-user and Google sync rows are appended. lastItem is taken before any row
     * is added.
     */
    private fun buildItems(objects: List<DataItem>): List<DataItem> {
        currentItems = objects.toMutableList()

        val lastItem = currentItems.lastOrNull()
        if (notificationsPagination.pending != null && lastItem != null && lastItem !is LoadMoreItem) {
            currentItems.add(LoadMoreItem())
        }

        if (notificationsPagination.pending == null) {
            if (lastItem is LoadMoreItem) {
                currentItems.removeLast()
            }

            if (!cacheManager.isContactsSyncAllowed()) {
                currentItems.add(UserNotificationItem.createSyncContacts(notificationsPagination.isSecondary))
            }

            // The threshold counts only the passed objects, not the rows added above.
            if (objects.size < 25) {
                currentItems.add(UserNotificationItem.createAddUserToFollow(notificationsPagination.isSecondary))
                currentItems.add(UserNotificationItem.createGoogleSync(notificationsPagination.isSecondary))
            }
        }

        return currentItems
    }

    /**
     * isSecondary is read once, when the flow is built. The mapping, including the suspend friend
     * lookups, runs on ioDispatcher.
     */
    private fun getNotificationsFromLocal() = notificationRepository.observeNotifications(notificationsPagination.isSecondary).combine(refreshState) { local, _ ->
        local
    }.map { unmanagedNotifications ->
        buildItems(toUnManagedObjects(unmanagedNotifications))
    }.flowOn(ioDispatcher)

    /**
     * When the repository returns null, the previous pagination is kept, so pending stays
     * unchanged. With resetPage true, the request starts from the first page.
     */
    private suspend fun loadMoreNotifications(resetPage: Boolean = false) {
        loadingMore = true
        try {
            val pagination = withContext(ioDispatcher) {
                notificationRepository.getNotifications(notificationsPagination, resetPage)
            }
            if (pagination != null) {
                notificationsPagination = pagination
            }
        } finally {
            loadingMore = false
        }
    }

    /**
     * Runs two passes: first each item gets its friend, looked up by the notification's objectId,
     * then each notification gets its objectValue by notificationId. The second pass mutates the
     * notification objects received from the repository.
     */
    private suspend fun toUnManagedObjects(unmanagedNotifications: List<UserNotification>): List<UserNotificationItem> {
        val items = unmanagedNotifications.map { notification ->
            val data = UserNotificationData.fromUserNotification(notification, null)
            val friend = userBaseRepository.getFriend(notification.irlNotification.objectId)
            UserNotificationItem(
                data,
                friend,
                friend?.friendStatus,
                false,
                notification,
            )
        }

        for (notificationItem in items) {
            val userNotificationValue = notificationRepository.findObject(notificationItem.notification.notificationId)
            notificationItem.notification.objectValue = userNotificationValue
        }
        return items
    }

    companion object {
        private val TAG = ActivitiesViewModel::class.java.simpleName
    }
}
