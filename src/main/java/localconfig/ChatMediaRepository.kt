package localconfig

import app.jobs.JobItem
import app.jobs.JobRepository
import app.jobs.JobTask

/**
 * Feature config values set on this device (the feature config screen), kept in the feature
 * config data store. It answers first (priority 0) for a config that has a value stored.
 */
class ChatMediaRepository(private val featureConfigDataStore: JobRepository) : JobTask {

    override val priority: Int = 0

    override suspend fun shouldRun(item: JobItem): Boolean =
        featureConfigDataStore.featureConfigValueAsync(item) != item.data

    override suspend fun execute(item: JobItem): Any? = featureConfigDataStore.featureConfigValueAsync(item)

    suspend fun updateItem(item: JobItem, value: Any) {
        featureConfigDataStore.setFeatureConfigValue(item, value)
    }

    /** The value set on this device, or the default while none is set (the feature config screen's read). */
    suspend fun removeItem(item: JobItem): Any = featureConfigDataStore.featureConfigValueAsync(item)

    suspend fun clearItems() {
        featureConfigDataStore.clearStore()
    }
}
