/*
 * Refreshes app data in the background as a WorkManager coroutine worker. Its dependencies are
 * field-injected in the constructor, and doWork then starts nine independent fetch or sync tasks
 * at once on the injected dispatcher and waits for all of them. Most tasks catch and log their own
 * errors, so one failure normally leaves the others running. The worker reports success once every
 * task has finished.
 */
package co.pridalor.android.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import config.AppConfig
import co.pridalor.android.domain.usecases.GetSuggestedPeopleUseCase
import co.pridalor.android.features.explore.ExploreRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.notification.NotificationRepository
import app.di2.AppInjector
import app.chat.getSimpleClassName
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.util.LogUtils
import paging.PagingKey
import app.prefs.AppPreferences

class InitDataWorker(
    private val context: Context, workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    init {
        // Runs during construction, so the lateinit fields below are filled before doWork can
        // touch them; without it any access throws UninitializedPropertyAccessException.
        AppInjector.injectInitDataWorker(this)
    }

    @Inject
    lateinit var cacheManager: AppPreferences

    @Inject
    lateinit var notificationRepository: NotificationRepository

    /**
     * Every async child in doWork runs on this dispatcher rather than the worker's default
     * context.
     */
    @Inject
    lateinit var workerDispatcher: CoroutineDispatcher

    @Inject
    lateinit var appConfig: AppConfig

    @Inject
    lateinit var getSuggestedPeopleUseCase: GetSuggestedPeopleUseCase

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var exploreRepository: ExploreRepository

    @Inject
    lateinit var friendActionRepository: FriendActionRepository

    override suspend fun doWork(): Result {
        // The scope keeps doWork from returning until all children complete; an exception that
        // escapes a child cancels its siblings and is rethrown from doWork.
        coroutineScope {
            val lstDeferred = listOf(
                async(workerDispatcher) { getProfile() },
                async(workerDispatcher) { getSelf() },
                async(workerDispatcher) { initData() },
                async(workerDispatcher) { loadFriendsData() },
                async(workerDispatcher) { loadSuggestedPeople() },
                async(workerDispatcher) { getNotifications() },
                async(workerDispatcher) { syncContact() },
                async(workerDispatcher) { getSubscriptions() },
                async(workerDispatcher) {
                    try {
                        notificationRepository.registerPushIfTokenChanged()
                    } catch (e: Throwable) {
                        // Tagged with the coroutine scope, the innermost receiver here
                        LogUtils.error(
                            getSimpleClassName(),
                            "registerPushNotification",
                            e
                        )
                    }
                }
            )
            // Rethrows the first child failure if one escapes; since the tasks handle their own
            // errors, this normally just waits.
            lstDeferred.awaitAll()
        }
        // Returned whatever the tasks logged, so WorkManager never schedules a retry for a failed
        // fetch.
        return Result.success()
    }

    private suspend fun loadSuggestedPeople() {
        try {
            getSuggestedPeopleUseCase()
        } catch (e: Exception) {
            LogUtils.error(getSimpleClassName(), "loadSuggestedPeople", e)
        }
    }

    private suspend fun loadFriendsData() {
        try {
            // A fixed cursor string with refresh set, so the first page is reloaded rather than
            // appended.
            val pagingKey = PagingKey(cursor = "limit:50,excluded_ids:0", refresh = true)
            friendActionRepository.fetchMyFriends(pagingKey)
        } catch (e: Exception) {
            LogUtils.error(getSimpleClassName(), "friendData", e)
        }
    }

    private suspend fun getSelf() {
        try {
            userRepository.getSelf()
        } catch (e: Throwable) {
            // The tag is the literal "initData" and the message is the exception's own, which may
            // be null.
            LogUtils.error("initData", e.message, e)
        }
    }

    private suspend fun getSubscriptions() {
        try {
            userRepository.getSubscriptionsSync()
        } catch (e: Throwable) {
            LogUtils.error("initData", e.message, e)
        }
    }

    private suspend fun getProfile() {
        // With no user, the profile calls are skipped. This call sits outside the try, so an
        // exception from it reaches coroutineScope.
        val userResult = userRepository.getIrlUser() ?: return
        try {
            // The profile data request needs the id from the user above; the state request runs
            // only after it succeeds.
            userRepository.getCurrentUserProfileData(userResult.id)
            userRepository.getCurrentUserProfileState()
        } catch (e: Throwable) {
            LogUtils.error("initData", e.message, e)
        }
    }

    private suspend fun initData() {
        try {
            // These three run in order, and a failure in any one skips those after it; only
            // Exception is caught, not other Throwables.
            userRepository.refreshIfNeeded()
            userRepository.syncFriendData()
            userRepository.getInitData(appConfig.getInitDataParam())
        } catch (e: Exception) {
            LogUtils.error("initData", e.toString(), e)
        }
    }


    private suspend fun getNotifications() {
        try {
            // If the isSecondary = false fetch throws, the isSecondary = true fetch is skipped.
            notificationRepository.getNotifications(isSecondary = false, firstPage = true)
            notificationRepository.getNotifications(isSecondary = true, firstPage = true)
        } catch (e: Throwable) {
            LogUtils.error("initData", e.message, e)
        }
    }

    private suspend fun syncContact() {
        // When contact sync isn't allowed, this task does nothing. Otherwise it syncs without
        // uploading.
        if (cacheManager.isContactsSyncAllowed()) {
            try {
                contactRepository.syncContacts(shouldUpload = false)
            } catch (e: Throwable) {
                LogUtils.error("initData", e.message, e)
            }
        }
    }

    companion object
}
