package co.pridalor.android.permission.data.entities.json

import ls.c_2

/**
 * Uses the same three roles as the enabled lists, but each role holds a described group.
 */
data class SupportedPermissionsPerRoleJson(
    @c_2("moderator") val moderator: PermissionItemJson,
    @c_2("owner") val owner: PermissionItemJson,
    @c_2("participant") val participant: PermissionItemJson,
)
