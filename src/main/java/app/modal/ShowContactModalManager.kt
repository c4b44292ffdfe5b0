package app.modal

import app.prefs.AppPreferences

/**
 * Decides when the modal that asks to sync contacts shows again. Each dismissal (saveNewControl)
 * waits one day more than the one before; once contacts sync is allowed it never shows.
 */
class ShowContactModalManager(private val preferences: AppPreferences) {

    fun shouldShow(): Boolean {
        if (preferences.isContactsSyncAllowed()) return false
        val (days, timestamp) = preferences.getShowDaysAndTimestamp()
        return System.currentTimeMillis() - timestamp >= days * DAY_MILLIS
    }

    fun saveNewControl() {
        preferences.saveShowDays(preferences.getShowDaysAndTimestamp().first + 1, System.currentTimeMillis())
    }

    private companion object {
        const val DAY_MILLIS = 86_400_000L
    }
}
