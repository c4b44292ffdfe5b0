package com.pridalor.core.di.group

import com.pridalor.android.feature_config.data.FeatureConfigValue
import kotlinx.coroutines.runBlocking
import app.group3.Navigator
import app.jobs.JobScheduler

class GroupsConfigImpl(
    private val runtimeConfigurationBehavior: JobScheduler,
) : Navigator {
    /**
     * Blocks the calling thread until the job returns; the cast throws if the value is not a
     * Boolean.
     */
    override fun isGroupPermissionsEnabled(): Boolean = runBlocking {
        runtimeConfigurationBehavior.runJob(FeatureConfigValue.GROUP_PERMISSIONS_ENABLED) as Boolean
    }
}
