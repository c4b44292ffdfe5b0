/*
 * Holds a list of JsonUserRole entries as one response object.
 */
package co.pridalor.chat.data.json

data class JsonUserRolesResponse(
    val roles: List<JsonUserRole>
)
