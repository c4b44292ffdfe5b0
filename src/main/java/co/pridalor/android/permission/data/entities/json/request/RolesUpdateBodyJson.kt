package co.pridalor.android.permission.data.entities.json.request

import ls.c_2

/**
 * Request body for a role update; roles are sent as strings.
 */
data class RolesUpdateBodyJson(
        @field:c_2("user_id") val userId: Long,
        @field:c_2("roles") val roles: List<String>
)
