package com.pridalor.notification.optin

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import backoff.BackoffSteps
import app.chat.getSimpleClassName
import chat.now
import app.util.LogUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Timeout used to establish when a new reminder needs to be shown.
 *
 * Uses @see [BackoffSteps] to determine the next backoff needed and appropriately updates timeout.
 */
class NotificationOptInTimeout(context: Context, private val backoffSteps: BackoffSteps) {

    /**
     * Each instance opens the same file. DataStore allows only one active instance per file in a
     * process.
     */
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create {
        context.preferencesDataStoreFile("notification-reminder")
    }

    /**
     * Causes the timeout to be increased to the next frequent timeout.
     *
     * The next reminder time and the step used are stored for [shouldRemind] and the next [backoffReminder].
     */
    internal suspend fun backoffReminder() {
        // With nothing stored, or after reset, the last type passed is -1.
        val nextStep = backoffSteps.nextStep(lastBackoffType())

        // the last type is read again from the store for the log line
        LogUtils.debug(
            this.getSimpleClassName(),
            "Last type was -> ${lastBackoffType()}, next type is -> ${nextStep.type}; extending ${nextStep.duration}..."
        )

        // Both keys are written in one edit, so the reminder time and the step that produced it
        // are always stored together. With now at 1_000 and a step duration of 500, the next
        // reminder is stored as 1_500.
        dataStore.edit {
            // set the next reminder from now
            it[nextReminderKey] = now().time + nextStep.duration
            // set the next backoff type
            it[lastBackoffStepKey] = nextStep.type
        }
    }

    /**
     * Resets the internal state to the initial state.
     */
    internal suspend fun reset() {
        dataStore.edit {
            // -1 means no reminder and no step. It is the same default that lastBackoffType and
            // nextReminderFlow return when a key is absent.
            it[nextReminderKey] = -1
            it[lastBackoffStepKey] = -1
        }
    }

    /**
     * Should be called when a new reminder should be sent. If a reminder should be sent now, true is returned otherwise false.
     *
     * Reminders only go out at specific intervals, as controlled by [backoffReminder].
     */
    fun shouldRemind(nextReminder: Long): Boolean {
        // The stored state is not read here. The caller passes a value, for example one collected
        // from nextReminder.
        return backoffSteps.isDue(nextReminder)
    }

    private suspend fun lastBackoffType(): Int {
        val result = dataStore.data
            .map { it[lastBackoffStepKey] }
            .firstOrNull()

        return result ?: -1
    }

    private val nextReminderKey = longPreferencesKey("pref_next_reminder")
    private val lastBackoffStepKey = intPreferencesKey("pref_last_backoff_step")
    private val nextReminderFlow: Flow<Long> = dataStore.data
        .map {
            it[nextReminderKey]
        }
        .map {
            it ?: -1
        }
        .onEach {
            // This logs once for each value each collector receives.
            LogUtils.debug(this.getSimpleClassName(), "Next reminder at $it")
        }

    /**
     * Returns a flow of the next reminder for the current state.
     */
    val nextReminder = nextReminderFlow

    companion object
}
