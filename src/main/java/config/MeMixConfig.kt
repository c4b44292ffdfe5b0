package config

/**
 * The welnovel feature's switches, as the template JSON and the discover screen read them
 * (WelnovelConfigImpl over the feature config).
 */
interface MeMixConfig {
    fun isExampleCaptionEnabled(): Boolean

    suspend fun isPhotoFlowEnabled(): Boolean

    suspend fun isAdvancedPhotoPickerEnabled(): Boolean

    fun isNewDiscoveryEnabled(): Boolean
}
