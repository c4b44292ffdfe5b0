package co.pridalor.android.permission.data.entities.json

import ls.c_2

/**
 * Holds one list of strings for each of the three roles. None of them has a default.
 */
data class EnabledPermissionsPerRoleJson(
    @c_2("moderator") val moderator: List<String>,
    @c_2("owner") val owner: List<String>,
    @c_2("participant") val participant: List<String>,
)
