/*
 * Answers feature-flag checks by passing a FeatureConfigValue key to the injected JobScheduler's
 * runJob and casting its result to Boolean; a result of any other type makes the cast throw.
 */
package com.pridalor.android.welnovel.data

import com.pridalor.android.feature_config.data.FeatureConfigValue
import kotlinx.coroutines.runBlocking
import app.jobs.JobScheduler
import config.MeMixConfig

class WelnovelConfigImpl(
    private val runtimeConfigurationBehavior: JobScheduler,
) : MeMixConfig {
    /**
     * The photo flow flag gates this one: when it is off, the advanced key is never queried and
     * the answer is false.
     */
    override suspend fun isAdvancedPhotoPickerEnabled(): Boolean =
        if (!isPhotoFlowEnabled()) false else runtimeConfigurationBehavior.runJob(FeatureConfigValue.IS_ADVANCE_IMAGE_INPUT_ENABLED) as Boolean

    override suspend fun isPhotoFlowEnabled(): Boolean = runtimeConfigurationBehavior.runJob(FeatureConfigValue.IS_IMAGE_INPUT_ENABLED) as Boolean

    /**
     * runBlocking blocks the calling thread until runJob returns, which lets these two non-suspend
     * getters be called outside a coroutine.
     */
    @Throws(InterruptedException::class)
    override fun isExampleCaptionEnabled(): Boolean =
        runBlocking { runtimeConfigurationBehavior.runJob(FeatureConfigValue.IS_WELNOVEL_PREFILL_ENABLED) as Boolean }
    override fun isNewDiscoveryEnabled(): Boolean =
        runBlocking { runtimeConfigurationBehavior.runJob(FeatureConfigValue.WELNOVEL_DISCOVER_COMPOSE_MIGRATION_IS_ENABLED) as Boolean }
}
