/*
 * Gathers user-related operations over the APIs, the local user and contact sources, preferences,
 * chat and Firestore. Each method hands off to one or more of these collaborators. fetchUser
 * resolves a username locally before fetUserProfileSyncV3 fetches the profile and stores it, and
 * clearCurrentUserData tears down the session in a fixed order.
 */
package com.pridalor.core.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import api.ProfileApi
import api.UserApi
import com.pridalor.core.datasources.FirestoreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.network.Api
import contacts.UserChecks
import dispatchers.DispatcherProvider
import app.chat.getSimpleClassName
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import app.util.LogUtils
import app.people.ContactSource
import app.people.UserDataSource
import app.prefs.AppPreferences

class UserBaseRepository(
        private val userApi: UserApi,
        private val irlApi: ProfileApi,
        private val userDataSource: UserDataSource,
        private val contactDataSource: ContactSource,
        private val cacheManager: AppPreferences,
        private val chatDataSource: ChatDataSource,
        private val firestoreDataSource: FirestoreDataSource,
        private val dispatcherProvider: DispatcherProvider
) {

    fun getCachedString(): String {
        return cacheManager.shareUrl
    }

    fun getCurrentUserId(): Long {
        return userDataSource.getCurrentUserId()
    }

    fun observeIrlUsers(): Flow<List<IRLUser>> = userDataSource.observeAllUsers()

    /**
     * Runs on the IO dispatcher and is false when there is no current user.
     */
    suspend fun isIRLAccount() = withContext(dispatcherProvider.io()) {
        val user = userDataSource.getCurrentUser()
        user != null && UserChecks.isEmployee(user)
    }

    suspend fun getFriend(userId: Long): Friend? {
        return userDataSource.findFriend(userId)
    }

    fun shouldShowUpdateModal(): Boolean =
            cacheManager.getLongPref("KEY_LAST_SHOW_UPDATE_MODAL").let {
                // The modal is due once a full day has passed since it was last shown; for
                // example, 23 hours ago gives 82,800,000 ms, which is below the limit, so the
                // result is false.
                val diff: Long = System.currentTimeMillis() - it
                // one day in milliseconds
                diff >= 86400000L
            }

    fun markUpdateModalShown() {
        cacheManager.saveLong("KEY_LAST_SHOW_UPDATE_MODAL", System.currentTimeMillis())
    }


    suspend fun fetchUser(userId: Long) {
        // If the user is unknown locally or has no irlUser, the profile is requested with an empty
        // username.
        var username = ""
        userDataSource.getUser(userId)?.let { user ->
            username = user.irlUser?.username ?: ""
        }

        fetUserProfileSyncV3(username, userId)
    }

    suspend fun fetUserProfileSyncV3(username: String, userId: Long?) {
        val user = Api.call {
            irlApi.getProfileDataSyncV3(null, username)
        }

        // Nothing is saved when Api.call yields null.
        user?.let {
            userDataSource.saveUserProfileLocal(userId, it)
        }
    }


    fun clearCurrentUserData(coroutineContext: CoroutineContext): LiveData<Throwable?> {
        return liveData(coroutineContext) {
            // The steps run in order, and the first one that throws skips the rest; the LiveData
            // emits null on success or the caught throwable.
            try {
                firestoreDataSource.signOut()
                userDataSource.clearCache()
                cacheManager.clearUserSession()
                chatDataSource.clearAllChannels()
                emit(null)
            } catch (e: Throwable) {
                LogUtils.error(getSimpleClassName(), "clearCurentUserData", e)
                emit(e)
            }
        }
    }

}
