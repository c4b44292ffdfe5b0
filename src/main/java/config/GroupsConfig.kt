package config

/** The groups feature's settings that the screens read. */
interface GroupsConfig {
    fun isGroupPermissionsEnabled(): Boolean
}
