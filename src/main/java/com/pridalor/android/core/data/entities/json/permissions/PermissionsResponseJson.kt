package com.pridalor.android.core.data.entities.json.permissions

import ls.c_2

/**
 * Permissions arrive as plain strings, and the list is non-nullable.
 */
data class PermissionsResponseJson(
    @c_2("permissions") val permissions: List<String>
)
