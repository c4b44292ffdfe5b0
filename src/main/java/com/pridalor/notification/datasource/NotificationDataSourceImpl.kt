/*
 * Keeps a running stack of notification messages per object in a Preferences DataStore, so a new
 * notification can show its earlier messages too. Each object gets three entries keyed from
 * "objectName_objectId": a marker entry, the merged message text and a message count.
 * appendPreviousMessages reads those entries, merges them into the notification and writes the
 * result back, while deleteSharedPreferencesData clears them.
 */
package com.pridalor.notification.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.notifications.UserNotification
import kotlinx.coroutines.flow.first
import app.notification.source.NotificationSource

class NotificationDataSourceImpl(
    private val dataStore: DataStore<Preferences>
) : NotificationSource {
    /**
     * Collapsed notifications and invalid object names are left untouched and nothing is stored
     * for them; otherwise the notification object itself is updated with the merged message and
     * count.
     */
    override suspend fun appendPreviousMessages(userNotification: UserNotification) {
        val objectName = userNotification.irlNotification.objectName
        if (userNotification.isCollapsed || !objectName.isValidCharSequence())
            return
        val objectId = userNotification.irlNotification.objectId
        val prefix =
            prefixKey(objectName, objectId)
        val name = nameKey(objectName, objectId)
        val messageKey = messagesKey(objectName, objectId)
        val countKey = countKey(objectName, objectId)
        val preferences = dataStore.data.first()
        // Only the marker entry decides whether stored text and count are used; message and count
        // entries without a marker are ignored.
        val savedNotificationExists = preferences.contains(name)
        var count: Int
        val lastMessage: String?
        if (savedNotificationExists) {
            lastMessage = preferences[messageKey]
            val savedNotificationCount = preferences[countKey]
            count = (savedNotificationCount ?: 0)
        } else {
            lastMessage = null
            count = 0
        }
        // Newest message goes first, earlier ones follow on separate lines
        val newMessage = if (count > 0) {
            count++
            "${userNotification.irlNotification.message}\n$lastMessage"
        } else {
            count = 1
            userNotification.irlNotification.message
        }
        userNotification.irlNotification.message = newMessage
        userNotification.irlNotification.count = count
        dataStore.edit { preferences ->
            preferences[messageKey] = newMessage.orEmpty()
            preferences[countKey] = count
            // The marker entry stores the prefix string itself, which is what later marks this
            // object as existing.
            preferences[name] = prefix
        }
    }

    override suspend fun deleteSharedPreferencesData(
        objectName: String,
        objectId: Long
    ) {
        val name = nameKey(objectName, objectId)
        val messageKey = messagesKey(objectName, objectId)
        val countKey = countKey(objectName, objectId)

        // All three entries are removed in one edit.
        dataStore.edit {
            it.remove(name)
            it.remove(messageKey)
            it.remove(countKey)
        }
    }

    private fun countKey(
        objectName: String,
        objectId: Long
    ) = intPreferencesKey(prefixKey(objectName, objectId) + "_count")

    private fun nameKey(objectName: String, objectId: Long) =
        stringPreferencesKey(prefixKey(objectName, objectId))

    private fun messagesKey(
        objectName: String,
        objectId: Long
    ) = stringPreferencesKey(prefixKey(objectName, objectId) + "_messages")

    /**
     * Example: objectName "order" and objectId 42 give the prefix "order_42".
     */
    private fun prefixKey(objectName: String, objectId: Long) =
        "${objectName}_${objectId}"

    companion object
}
