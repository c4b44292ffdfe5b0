/*
 * Persists app values in a Preferences DataStore under typed keys declared as fields. Reads go
 * through loadWelnoVelStoreData, which takes one snapshot of the store and treats an empty store
 * as absent, so getters fall back to null or a default. Writes use DataStore.edit, which applies
 * each change as one atomic read-modify-write.
 */
package com.pridalor.android.welnovel.data.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.firstOrNull
import memixdata.WelnoVelDataStore

class WelnoVelDataStoreImpl(
    private val dataStore: DataStore<Preferences>,
) : WelnoVelDataStore {

    /**
     * Each key's name is the string saved on disk, so renaming a key leaves previously saved
     * values unreachable.
     */
    private val timestampKey = longPreferencesKey("timestamp")
    private val inAppReviewShownKey = booleanPreferencesKey("in_app_review_shown")
    private val notificationTokenKey = stringPreferencesKey("notification_token")
    private val isNotificationTokenRegisteredKey =
        booleanPreferencesKey("is_notification_token_registered")
    private val shareScreenTimesVisitKey = intPreferencesKey("share_screen_times_visit")
    private val installationIdKey = stringPreferencesKey("installation_id")
    private val isFirstInstallKey = booleanPreferencesKey("is_first_install")
    private val lastNotificationsPromptKey = longPreferencesKey("last_notifications_prompt")
    private val removeWatermarkTourShownKey =
        booleanPreferencesKey("was_the_remove_watermark_tour_shown")
    private val referralShareLinkKey = stringPreferencesKey("referral_share_link")
    private val wsReferralSuccessNotificationShownKey =
        booleanPreferencesKey("ws_referral_status_success_notification_shown")
    private val multiLineHelpShownKey = booleanPreferencesKey("multi_line_help_shown")
    private val keyboardOnboardingShownKey = booleanPreferencesKey("is_keyboard_onboarding_shown")
    private val keyboardTutorialShownKey = booleanPreferencesKey("keyboard_tutorial_shown")

    // Returns null when nothing has been stored yet
    private suspend fun loadWelnoVelStoreData(): Preferences? {
        // firstOrNull takes only the current snapshot instead of observing later changes.
        val preferences = dataStore.data.firstOrNull()
        // An empty map becomes null, so a fresh or just-cleared store reads the same as a missing
        // key.
        return preferences?.takeIf { !it.asMap().isEmpty() }
    }

    override suspend fun getPrileLorTimestamp(): Long? {
        return loadWelnoVelStoreData()?.get(timestampKey)
    }

    override suspend fun setPrileLorTimestamp(timestamp: Long) {
        dataStore.edit { preferences ->
            preferences[timestampKey] = timestamp
        }
    }

    override suspend fun getInstallationId(): String {
        // Falls back to an empty string when the store is empty or no installation id was saved.
        return loadWelnoVelStoreData()?.get(installationIdKey) ?: ""
    }

    override suspend fun clearStore() {
        // Removes every key, after which every getter reads as if nothing had ever been stored.
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }
}
