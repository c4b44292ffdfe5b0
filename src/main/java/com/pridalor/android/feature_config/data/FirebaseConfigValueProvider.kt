/*
 * Serves feature values from Firebase Remote Config as a job task: shouldRun reports whether a key
 * has a non-empty remote string, and execute converts that string to the type of the job's default
 * data. The constructor takes the shared Remote Config instance and applies fetch settings.
 * refreshFeatureConfig fetches and activates values, then listens for real-time updates and
 * activates each one as it arrives.
 */
package com.pridalor.android.feature_config.data

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import app.jobs.JobItem
import app.jobs.JobTask
import domain.RemoteFeatureConfigProvider
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class FirebaseConfigValueProvider(private val debugMode: Boolean) : JobTask, RemoteFeatureConfigProvider {

    private val remoteConfig: FirebaseRemoteConfig
    private val fetchInterval: Long get() = if (debugMode) 3600L else 1L

    init {

        remoteConfig = FirebaseRemoteConfig.getInstance()

        // set Remote Config fetch interval.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(fetchInterval) // in seconds
            .setFetchTimeoutInSeconds(3) // 3 seconds
            .build()

        // The returned task is not awaited, so the constructor returns before the settings are
        // applied.
        remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * runJob picks the lowest priority among providers whose shouldRun is true.
     */
    override val priority: Int = 1

    override suspend fun shouldRun(job: JobItem): Boolean {
        val sequence = remoteConfig.getString(job.key)
        // An empty string means no remote value for the key, so runJob passes this provider over.
        return sequence.isNotEmpty()
    }

    override suspend fun execute(job: JobItem): Any? {
        val stringValue = remoteConfig.getString(job.key)
        if (stringValue.isEmpty()) return job.data
        var value: Any? = stringValue
        try {
            // The default's runtime type picks the conversion. With data 5, "12" gives Int 12 and
            // "abc" throws and falls back to 5. toBoolean is true only for "true", ignoring case,
            // and never throws. An unknown type keeps the raw string.
            when (job.data) {
                is Int -> value = stringValue.toInt()
                is Long -> value = stringValue.toLong()
                is Float -> value = stringValue.toFloat()
                is Double -> value = stringValue.toDouble()
                is Boolean -> value = stringValue.toBoolean()
                is String -> {}
                else -> Log.w(
                    TAG, "Could not deduce the type" +
                            " of the feature value."
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "Exception while deducing the feature value", e)
            value = job.data
        }

        return value
    }

    override fun refreshFeatureConfig() {
        // fetch remote config values
        remoteConfig.fetchAndActivate()
            .addOnSuccessListener { Log.i(TAG, "Firebase remote config fetched and activated.") }
            .addOnFailureListener { exception: Exception ->
                logFetchFailure(
                    exception
                )
            }

        // fetch real-time remote config updates
        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                // A real-time update only delivers new values; activate makes them visible to
                // getString.
                remoteConfig.activate()
                    .addOnCompleteListener { logUpdateSuccess(it) }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
                Log.w(TAG, "Config update error with code: " + error.code, error)
            }
        })
    }

    /**
     * Runs on completion of activate, whether or not it succeeded.
     */
    private fun logUpdateSuccess(task: Task<*>) {
        Log.i(TAG, "Firebase remote config updated and activated.")
    }

    private fun logFetchFailure(exception: Exception) {
        Log.i(TAG, "Firebase remote config fetch failed!", exception)
    }

    companion object {
        private const val TAG = "FirebaseRemoteConfig"
    }

}
