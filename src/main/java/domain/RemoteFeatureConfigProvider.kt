package domain

/**
 * A feature config provider whose values come from a server; refreshFeatureConfig fetches them
 * again.
 */
interface RemoteFeatureConfigProvider {
    fun refreshFeatureConfig()
}
