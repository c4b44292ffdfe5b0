package co.pridalor.android.permission.data.entities.json

import ls.c_2

/**
 * Pairs the enabled lists with the supported groups, both keyed by the same three roles.
 */
data class EntityRolesResponseJson(
    @c_2("enabledPermissionsPerRole") val enabledPermissionsPerRole: EnabledPermissionsPerRoleJson,
    @c_2("supportedPermissionsPerRole") val supportedPermissionsPerRole: SupportedPermissionsPerRoleJson,
)
