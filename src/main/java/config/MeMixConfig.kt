package config

/**
 * The welnovel feature's switches, as the template JSON and the discover screen read them.
 */
interface MeMixConfig {
    fun isExampleCaptionEnabled(): Boolean

    fun isPhotoFlowEnabled(): Boolean

    fun isAdvancedPhotoPickerEnabled(): Boolean
}
