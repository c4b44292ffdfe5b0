/*
 * Stores and reads configuration values per key in a Preferences DataStore, picking the preference
 * key type from a value's Kotlin type. Reads take the type from the item's default data and fall
 * back to that default. Writes take the type from the supplied value. Clearing removes every
 * stored entry, after which reads return defaults.
 */
package com.pridalor.android.feature_config.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.jobs.JobItem
import app.jobs.JobRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

internal class FeatureConfigDataStoreImpl(
    private val dataStore: DataStore<Preferences>,
    private val coroutineScope: CoroutineScope
) : JobRepository {

    override suspend fun clearStore() {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    override suspend fun featureConfigValueAsync(item: JobItem): Any = withContext(coroutineScope.coroutineContext) {
        // Reads one snapshot with first() instead of observing later changes.
        val preferences = dataStore.data.first()
        // An empty store returns the default without any key lookup.
        if (preferences.asMap().isEmpty()) {
            return@withContext item.data
        }

        // The key type follows item.data, so an Int written for a Boolean default is not found
        // here and the default comes back. A default of any other type also yields the default.
        when (item.data) {
            is Boolean -> preferences[booleanPreferencesKey(item.key)]
            is Int -> preferences[intPreferencesKey(item.key)]
            is Double -> preferences[doublePreferencesKey(item.key)]
            is Float -> preferences[floatPreferencesKey(item.key)]
            is Long -> preferences[longPreferencesKey(item.key)]
            is String -> preferences[stringPreferencesKey(item.key)]
            else -> null
        } ?: item.data
    }

    override suspend fun setFeatureConfigValue(item: JobItem, data: Any) {
        // A value of a type other than the six listed leaves the store unchanged.
        dataStore.edit { prefs ->
            when (data) {
                is Int -> prefs[intPreferencesKey(item.key)] = data
                is Boolean -> prefs[booleanPreferencesKey(item.key)] = data
                is Long -> prefs[longPreferencesKey(item.key)] = data
                is Float -> prefs[floatPreferencesKey(item.key)] = data
                is Double -> prefs[doublePreferencesKey(item.key)] = data
                is String -> prefs[stringPreferencesKey(item.key)] = data
            }
        }
    }
}
