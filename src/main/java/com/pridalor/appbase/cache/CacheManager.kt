/*
 * Keeps app state in one private SharedPreferences file named after the package, with some values
 * also held in memory. Auth, explore sections, notifications and invites are read from preferences
 * on first access and then served from memory. Explore sections, notifications and invites are
 * dropped, in memory and on disk, once their age since the last save passes a limit. Suggestions
 * data lives only in memory. Boolean flags record one-time prompts, and signOut removes a fixed
 * set of keys and clears the cached fields.
 */
package com.pridalor.appbase.cache

import android.content.Context
import android.content.SharedPreferences
import com.pridalor.appbase.model.SuggestionsData
import java.util.HashMap
import java.util.UUID
import org.json.JSONObject

class CacheManager(var context: Context) {

    /**
     * Held only in memory and never written to preferences, so it is lost when this instance is
     * discarded.
     */
    private var mSuggestionsData: SuggestionsData? = null
    private var mExploreSections: String? = null
    private var mNotifications: String? = null
    private var mAuth: String? = null
    /**
     * These timestamps start at construction time. A value read back from preferences, rather than
     * saved through this instance, therefore ages from construction.
     */
    private var mLastTimeGetSuggestionsData: Long = System.currentTimeMillis()
    private var mLastTimeGetExploreSection: Long = System.currentTimeMillis()
    private var mLastTimeGetNotifications: Long = System.currentTimeMillis()
    var mPref: SharedPreferences
    /**
     * The id and key maps store entries under the same KEY_INVITES prefix. An id and an invite key
     * with the same text share one preference entry.
     */
    private var mInvitesById = HashMap<String, String?>()
    private var mLastTimeGetInviteById = HashMap<String, Long>()
    private var mInvitesByKey = HashMap<String, String?>()
    private var mLastTimeGetInviteByKey = HashMap<String, Long>()
    private var mUUID: String? = null

    init {
        mPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        // Caches any stored UUID now, so getDeviceUUID only generates one when none was ever
        // stored.
        mUUID = mPref.getString(KEY_DEVICE_UUID, null)
    }

    companion object {
        const val KEY_ASK_READ_CONTACTS_PERMISSION = "KEY_ASK_READ_CONTACTS_PERMISSION"
        const val KEY_BIO = "KEY_BIO"
        const val KEY_MAKE_PUBLIC = "KEY_MAKE_PUBLIC"
        const val KEY_APP_DOWNLOAD_TOKEN = "appDownloadToken"
        private const val KEY_DEVICE_UUID = "KEY_DEVICE_UUID"
        private const val KEY_AUTH = "current_user_auth"
        private const val KEY_DID_REGISTER_NOTIFICATION = "didRegisterForNotifications"
        private const val KEY_FIREBASE_AUTH = "current_user_firebase_auth"
        private const val KEY_NOTIFICATIONS = "KEY_NOTIFICATIONS"
        private const val KEY_EXPLORE_SECTION = "KEY_EXPLORE_SECTION"
        private const val KEY_OPENED_EXPLORE = "KEY_OPENED_EXPLORE"
        private const val KEY_INTRODUCING_CLOSE_FRIENDS = "KEY_INTRODUCING_CLOSE_FRIENDS"
        private const val KEY_SUBSCRIBE_PROMT = "KEY_SUBSCRIBE_PROMT"
        private const val KEY_ONBOARDING_DATA = "KEY_ONBOARDING_DATA"
        private const val KEY_CACHE_PLANS = "KEY_CACHE_PLANS"
        private const val KEY_REQUIRED_CALENDAR_SETTING = "KEY_REQUIRED_CALENDAR_SETTING"
        private const val KEY_DEVICE_TOKEN = "KEY_DEVICE_TOKEN"
        private const val KEY_INVITES = "KEY_INVITES"

        /**
         * Both values are in milliseconds: 60 * 60 * 1000 = 3,600,000 ms is one hour, and 1 * 60 *
         * 1000 = 60,000 ms is one minute.
         */
        private const val EXPIRED_SUGGESTIONS_TIME = 60 * 60 * 1000
        private const val EXPIRED_EXPLORE_SECTION_TIME = 60 * 60 * 1000
        private const val EXPIRED_NOTIFICATION_TIME = 1 * 60 * 1000
        private const val EXPIRED_INVITE_TIME = 60 * 60 * 1000
    }


    fun clearFirebaseAuth() {
        mPref.edit().run {
            remove(KEY_FIREBASE_AUTH)
        }.apply()
    }

    /**
     * Stores false under the permission string itself as the key. isFirstTimeAskPermission
     * defaults to true, so it returns true until this is called and false afterwards.
     */
    fun didAskPermission(permission: String) {
        mPref.edit().putBoolean(permission, false).apply()
    }

    fun didOpenedExplore() {
        mPref.edit().putBoolean(KEY_OPENED_EXPLORE, true).apply()

    }

    fun didRegisterForNotifications() {
        mPref.edit().putBoolean(KEY_DID_REGISTER_NOTIFICATION, true).apply()
    }

    fun didShowedIntroducingCloseFriends() {
        mPref.edit().putBoolean(KEY_INTRODUCING_CLOSE_FRIENDS, true).apply()
    }

    fun dismissSubscribePromt() {
        mPref.edit().putBoolean(KEY_SUBSCRIBE_PROMT, false).apply()
    }


    fun getAppDownloadToken(): String {
        return mPref.getString(KEY_APP_DOWNLOAD_TOKEN, "") ?: ""
    }

    /**
     * Reads preferences only while the cached value is null. A missing key is looked up again on
     * every call.
     */
    fun getAuth(): String? {
        if (mAuth == null) {
            mAuth = mPref.getString(KEY_AUTH, null)
        }
        return mAuth
    }

    fun getDeviceToken(): String? {
        return mPref.getString(KEY_DEVICE_TOKEN, null)
    }

    fun getDeviceUUID(): String {
        if (mUUID == null) {
            // generate a random uuid.
            var uuid = UUID.randomUUID()
            // Uses the fresh UUID only as the default. If a value already exists, it is kept and
            // written back unchanged. The result is never null.
            mUUID = mPref.getString(KEY_DEVICE_UUID, uuid.toString())
            mPref.edit().putString(KEY_DEVICE_UUID, mUUID).apply()
        }
        return mUUID!!
    }

    /**
     * A freshly loaded value is returned without an age check. Expiry is checked only on later
     * calls, while the cached value is non-null.
     */
    fun getExploreSections(): String? {
        if (mExploreSections == null) {
            mExploreSections = mPref.getString(KEY_EXPLORE_SECTION, null)
        } else {
            // For example, saved at t = 0 and read at t = 3,600,001 ms, the value is cleared and
            // null is returned. The next call reads the removed key and also gets null.
            if (System.currentTimeMillis() - mLastTimeGetExploreSection > EXPIRED_EXPLORE_SECTION_TIME) {
                mExploreSections = null
                mPref.edit().remove(KEY_EXPLORE_SECTION).apply()
            }
        }
        return mExploreSections
    }

    fun getFirebaseAuth(): String? {
        return mPref.getString(KEY_FIREBASE_AUTH, null)
    }


    /**
     * Invites read back from preferences get no timestamp, so the age check below is skipped for
     * them until saveInvite is called for that id.
     */
    fun getInvite(id: String): String? {
        if (mInvitesById[id] == null) {
            mInvitesById[id] = mPref.getString(KEY_INVITES + id, null)
        } else {
            if (mLastTimeGetInviteById[id] != null) {
                if (System.currentTimeMillis() - mLastTimeGetInviteById[id]!! > EXPIRED_INVITE_TIME) {
                    mInvitesById[id] = null
                    mPref.edit().remove(KEY_INVITES + id).apply()
                }
            }
        }
        return mInvitesById[id]
    }

    /**
     * Works like getInvite but uses its own maps. The preference key is the same prefix plus the
     * invite key.
     */
    fun getInviteByKey(inviteKey: String): String? {
        if (mInvitesByKey[inviteKey] == null) {
            mInvitesByKey[inviteKey] = mPref.getString(KEY_INVITES + inviteKey, null)
        } else {
            if (mLastTimeGetInviteByKey[inviteKey] != null) {
                if (System.currentTimeMillis() - mLastTimeGetInviteByKey[inviteKey]!! > EXPIRED_INVITE_TIME) {
                    mInvitesByKey[inviteKey] = null
                    mPref.edit().remove(KEY_INVITES + inviteKey).apply()
                }
            }
        }
        return mInvitesByKey[inviteKey]
    }


    /**
     * The JSONObject constructor throws JSONException if the stored text is not valid JSON.
     * savePlans stores the output of toString, which parses back.
     */
    fun getLocalCachePlans(): JSONObject? {
        val json = mPref.getString(KEY_CACHE_PLANS, null)
        return if (json != null) {
            JSONObject(json)
        } else {
            null
        }
    }

    /**
     * Same pattern as getExploreSections, but with a one-minute limit. A notification saved at t =
     * 0 and read at t = 60,001 ms is cleared.
     */
    fun getNotifications(): String? {
        if (mNotifications == null) {
            mNotifications = mPref.getString(KEY_NOTIFICATIONS, null)
        } else {
            if (System.currentTimeMillis() - mLastTimeGetNotifications > EXPIRED_NOTIFICATION_TIME) {
                mNotifications = null
                mPref.edit().remove(KEY_NOTIFICATIONS).apply()
            }
        }
        return mNotifications
    }

    fun getOnboardingData(): String? {
        return mPref.getString(KEY_ONBOARDING_DATA, null)
    }

    /**
     * Unlike the other cached values, an expired value is only dropped from memory, since nothing
     * was stored on disk. If nothing was ever saved, the clock runs from construction.
     */
    fun getSuggestionsData(): SuggestionsData? {
        if (System.currentTimeMillis() - mLastTimeGetSuggestionsData > EXPIRED_SUGGESTIONS_TIME) {
            mSuggestionsData = null
        }
        return mSuggestionsData
    }

    fun hideAddBio() {
        mPref.edit().run {
            putBoolean(KEY_BIO, false)
        }.apply()
    }

    fun hideMakePublic() {
        mPref.edit().run {
            putBoolean(KEY_MAKE_PUBLIC, false)
        }.apply()
    }

    fun isDidOpenedExplore(): Boolean {
        return mPref.getBoolean(KEY_OPENED_EXPLORE, false)
    }

    fun isDidRegisterForNotifications(): Boolean {
        return mPref.getBoolean(KEY_DID_REGISTER_NOTIFICATION, false)
    }

    fun isFirstTimeAskPermission(permission: String): Boolean {
        return mPref.getBoolean(permission, true)
    }

    fun isRequireShowCalendarSetting(): Boolean {
        return mPref.getBoolean(KEY_REQUIRED_CALENDAR_SETTING, false)
    }

    fun isShowedIntroducingCloseFriends(): Boolean {
        return mPref.getBoolean(KEY_INTRODUCING_CLOSE_FRIENDS, false)
    }

    /**
     * Updates the cache and preferences together, so getAuth returns the new value without a disk
     * read.
     */
    fun saveAuth(auth: String) {
        mAuth = auth
        mPref.edit().run {
            putString(KEY_AUTH, auth)
        }.apply()
    }

    /**
     * A null token removes the key, so getDeviceToken returns null again.
     */
    fun saveDeviceToken(token: String?) {
        if (token != null) {
            mPref.edit().putString(KEY_DEVICE_TOKEN, token).apply()
        } else {
            mPref.edit().remove(KEY_DEVICE_TOKEN).apply()
        }
    }

    /**
     * Resets the expiry clock, so getExploreSections serves this value for the next hour.
     */
    fun saveExploreSecsions(data: String) {
        mExploreSections = data
        mLastTimeGetExploreSection = System.currentTimeMillis()
        mPref.edit().run {
            putString(KEY_EXPLORE_SECTION, data)
        }.apply()

    }

    fun saveFirebaseAuth(auth: String) {
        mPref.edit().run {
            putString(KEY_FIREBASE_AUTH, auth)
        }.apply()
    }

    /**
     * The timestamp recorded here is what lets getInvite expire this entry an hour later.
     */
    fun saveInvite(id: String, data: String) {
        mInvitesById[id] = data
        mLastTimeGetInviteById[id] = System.currentTimeMillis()
        mPref.edit().putString(KEY_INVITES + id, data).apply()
    }

    fun saveInviteByKey(inviteKey: String, data: String) {
        mInvitesByKey[inviteKey] = data
        mLastTimeGetInviteByKey[inviteKey] = System.currentTimeMillis()
        mPref.edit().putString(KEY_INVITES + inviteKey, data).apply()
    }



    fun saveNotifications(data: String) {
        mNotifications = data
        mLastTimeGetNotifications = System.currentTimeMillis()
        mPref.edit().run {
            putString(KEY_NOTIFICATIONS, data)
        }.apply()
    }

    fun saveOnboardingData(data: String?) {
        if (data != null) {
            mPref.edit().putString(KEY_ONBOARDING_DATA, data).apply()
        } else {
            mPref.edit().remove(KEY_ONBOARDING_DATA).apply()
        }

    }

    fun savePlans(plans: JSONObject) {
        mPref.edit().run {
            putString(KEY_CACHE_PLANS, plans.toString())
        }.apply()
    }

    /**
     * Only the in-memory copy and its timestamp change. Nothing is written to preferences.
     */
    fun saveSuggestionsData(data: SuggestionsData) {
        mSuggestionsData = data
        mLastTimeGetSuggestionsData = System.currentTimeMillis()
    }


    fun setRequireShowCalendarSetting(b: Boolean) {
        mPref.edit().putBoolean(KEY_REQUIRED_CALENDAR_SETTING, b).apply()
    }

    /**
     * These flags default to true when absent. After signOut removes the key, the prompt shows
     * again.
     */
    fun shouldShowAddBio(): Boolean {
        return mPref.getBoolean(KEY_BIO, true)
    }

    fun shouldShowMakeAccountPublic(): Boolean {
        return mPref.getBoolean(KEY_MAKE_PUBLIC, true)
    }

    /**
     * Defaults to true until dismissSubscribePromt writes false.
     */
    fun shouldShowSubscribePromt(): Boolean {
        return mPref.getBoolean(KEY_SUBSCRIBE_PROMT, true)
    }

    /**
     * Leaves in place the device UUID, device token, app download token, opened-explore flag,
     * permission flags and invite entries. None of those keys is removed here.
     */
    fun signOut() {
        val edit: SharedPreferences.Editor? = mPref.edit()
        edit?.let {
            it.remove(KEY_AUTH)
            it.remove(KEY_FIREBASE_AUTH)
            it.remove(KEY_EXPLORE_SECTION)
            it.remove(KEY_ONBOARDING_DATA)
            it.remove(KEY_NOTIFICATIONS)
            it.remove(KEY_DID_REGISTER_NOTIFICATION)
            it.remove(KEY_BIO)
            it.remove(KEY_MAKE_PUBLIC)
            it.remove(KEY_REQUIRED_CALENDAR_SETTING)
            it.remove(KEY_CACHE_PLANS)
            it.remove(KEY_INTRODUCING_CLOSE_FRIENDS)
            it.remove(KEY_SUBSCRIBE_PROMT)
            it.apply()
        }
        // Only these four cached fields are cleared. The invite maps, mUUID and the timestamps
        // keep their values.
        mAuth = null
        mExploreSections = null
        mNotifications = null
        mSuggestionsData = null
    }

}
