package co.pridalor.android.permission.data.entities.json

import ls.c_2

/**
 * This description covers the whole group, separate from each permission's own description.
 */
data class PermissionItemJson(
    @c_2("description") val description: String,
    @c_2("permissions") val permissions: List<PermissionJson>,
)
