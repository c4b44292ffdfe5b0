/*
 * Builds the feature-config data layer by hand from an Android Context: a Preferences DataStore, a
 * store that wraps it with its own coroutine scope, a runtime behavior that wraps that store, and
 * a repository over a provider. The calls chain, so the result of provideFeatureFlagDataStore
 * feeds createFeatureConfigDataStore, whose result feeds createRuntimeConfigurationBehavior. Each
 * call builds a new instance and nothing is cached.
 */
package com.pridalor.android.feature_config.data.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.pridalor.android.feature_config.data.FeatureConfigDataStoreImpl
import com.pridalor.android.feature_config.data.RuntimeConfigurationBehaviorImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import app.jobs.JobRepository
import app.jobs.JobScheduler

import localconfig.ChatMediaRepository
import app.data2.ItemStore
import app.featureconfig.FeatureConfigRepository

class FeatureConfigDataModule(
    private val context: Context,
) {
    /**
     * DataStore allows only one active instance per file in a process, so call this once and share
     * the result rather than calling it again for the same file.
     */
    fun provideFeatureFlagDataStore(): DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            produceFile = { context.preferencesDataStoreFile(FEATURE_FLAG_DATA_STORE) },
        )

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others; nothing here
     * cancels the scope, so it lives as long as the returned store.
     */
    fun createFeatureConfigDataStore(dataStore: DataStore<Preferences>): JobRepository =
        FeatureConfigDataStoreImpl(
            dataStore,
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )

    fun createRuntimeConfigurationBehavior(featureConfigDataStore: JobRepository): JobScheduler =
        RuntimeConfigurationBehaviorImpl(featureConfigDataStore)

    fun createFeatureConfigsRepository(featureConfigsProvider: ChatMediaRepository): ItemStore =
        FeatureConfigRepository(featureConfigsProvider)

    private companion object {
        // preferencesDataStoreFile turns this name into a "<name>.preferences_pb" file under the
        // app's files directory.
        const val FEATURE_FLAG_DATA_STORE = "feature_config_datastore"
    }
}
