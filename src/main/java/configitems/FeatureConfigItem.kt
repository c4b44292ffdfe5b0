package configitems

/**
 * One feature config as the feature config screen shows it: its name, title and description, the
 * value set on this device (its default while none is set), its key, and its default value.
 */
data class FeatureConfigItem(
    val name: String,
    val title: String,
    val subtitle: String,
    val value: Any,
    val key: String,
    val remoteValue: Any,
)
