/*
 * Gson request body that pairs a user id with a list of role strings.
 */
package co.pridalor.android.permission.data.entities.json.request

import com.google.gson.annotations.SerializedName

data class RolesUpdateBodyJson(
        @field:SerializedName("user_id") val userId: Long,
        @field:SerializedName("roles") val roles: List<String>
)
