/*
 * Provides the notification DataStore, stored in a file named "irl_notifications", a default
 * BackoffSteps and the notification icon size.
 */
package com.pridalor.notification.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import backoff.BackoffSteps
import backoff.BackoffStepsImpl
import design.R
import app.core.DisplayUtils
import app.util.DpConverter

object NotificationExtrasModule {

    fun provideNotificationDataSource(
        context: Context
    ): DataStore<Preferences> = PreferenceDataStoreFactory.create {
        context.preferencesDataStoreFile(
            NOTIFICATION_DATASTORE_NAME
        )
    }

    fun computeIconSize(
        context: Context,
    ) = context.run {
        val contentSize = DpConverter.dipToPxFloat(40)
        val contentPadding = DpConverter.dipToPxFloat(16) * 2f
        // 40dp of content plus 16dp padding on each side, 72dp in total, converted to pixels.
        val total = contentSize + contentPadding
        val margin = resources.getDimensionPixelSize(R.dimen.notification_margin)
        // Hands the size, the margin dimension and the 2.5 ratio to DisplayUtils.calculateHeight,
        // whose value is returned.
        DisplayUtils.calculateHeight(this, total, margin, NOTIFICATION_AR)
    }

    fun provideDefaultImpl(): BackoffSteps = BackoffStepsImpl()

    private const val NOTIFICATION_DATASTORE_NAME = "irl_notifications"
    private const val NOTIFICATION_AR = 2.5f
}
