package co.pridalor.android.permission.data.entities.json

import ls.c_2

/**
 * Both fields are non-null with no defaults, so each must be given.
 */
data class PermissionJson(
    @c_2("description") val description: String,
    @c_2("id") val id: String,
)
