/*
 * Reports completion as the IS_CALENDAR_SCREEN_ENABLED value, fetched synchronously through the
 * injected JobScheduler.
 */
package com.pridalor.core.di.home

import com.pridalor.android.feature_config.data.FeatureConfigValue
import kotlinx.coroutines.runBlocking
import app.home.config.Awaitable
import app.jobs.JobScheduler

class HomeConfigImpl(
    private val runtimeConfigurationBehavior: JobScheduler
) : Awaitable {

    /**
     * Blocks its thread until runJob returns; a non-Boolean result makes the cast throw
     * ClassCastException.
     */
    override fun isComplete(): Boolean = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.IS_CALENDAR_SCREEN_ENABLED) as Boolean
    }
}
