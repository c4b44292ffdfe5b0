package com.pridalor.android.feature_config.data

import android.content.Context
import app.jobs.JobItem
import app.jobs.JobRepository
import app.jobs.JobScheduler
import app.jobs.JobTask
import app.jobs.PriorityJob
import domain.RemoteFeatureConfigProvider
import java.util.concurrent.CopyOnWriteArrayList
import localconfig.ChatMediaRepository
import localconfig.Interaction

/**
 * For each job, uses the registered provider with the lowest priority number among those whose
 * shouldRun is true.
 */
class RuntimeConfigurationBehaviorImpl(
    private val featureConfigDataStore: JobRepository
) : JobScheduler {


    /**
     * Copy-on-write, so registering during a lookup does not disturb iteration.
     */
    private val providers: CopyOnWriteArrayList<JobTask> = CopyOnWriteArrayList()

    /**
     * Call this to setup the configuration behavior
     * according to different versions of the app
     *
     * @param context Android context
     * @param list providers to register when [isDebug] is set
     * @param isDebug to indicate if we build for playstore or debug
     */
    override suspend fun scheduleJobs(
        context: Context?,
        list: List<PriorityJob>,
        isDebug: Boolean
    ) {

        // Set (AppConfig.isEnabled: a production build): the given list plus Firebase, no local repository;
        // unset, a debug build: the values set on the device come first.
        if (isDebug) {

            list.forEach { registerProvider(it) }
            registerProvider(FirebaseConfigValueProvider(true))
            return
        }

        val localConfigRepository = ChatMediaRepository(featureConfigDataStore)
        registerProvider(localConfigRepository)
        registerProvider(Interaction.provider)

        // The local repository decides whether Firebase is also used; null or false leaves it out.
        val useConfig = localConfigRepository.execute(
            LocalConfigValue.USE_FIREBASE_REMOTE_CONFIG_IN_NON_PLAYSTORE_BUILDS
        ) as Boolean?

        if (useConfig == true) {
            registerProvider(FirebaseConfigValueProvider(false))
        }
    }

    override suspend fun cancelAll() {
        providers.filterIsInstance<RemoteFeatureConfigProvider>()
            .forEach { it.refreshFeatureConfig() }
    }

    override suspend fun runJob(job: JobItem): Any? {
        val provider = providers.filter { it.shouldRun(job) }.minByOrNull { it.priority }
        // With no matching provider, or a null result, the job's own data is returned.
        return provider?.execute(job) ?: job.data
    }

    fun registerProvider(provider: JobTask) {
        providers += provider
    }
}
