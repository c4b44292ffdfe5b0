/*
 * Reports whether group permissions are enabled by running the GROUP_PERMISSIONS_ENABLED job
 * through the injected JobScheduler.
 */
package com.pridalor.core.di.group

import com.pridalor.android.feature_config.data.FeatureConfigValue
import kotlinx.coroutines.runBlocking
import config.GroupsConfig
import app.jobs.JobScheduler

class GroupsConfigImpl(
    private val runtimeConfigurationBehavior: JobScheduler,
) : GroupsConfig {
    /**
     * Blocks the calling thread until runJob returns; a non-Boolean result makes the cast throw
     * ClassCastException.
     */
    override fun isGroupPermissionsEnabled(): Boolean = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.GROUP_PERMISSIONS_ENABLED) as Boolean
    }
}
