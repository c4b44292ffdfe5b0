/*
 * Holds the enabled permission strings for the moderator, owner and participant roles, as parsed
 * by Gson.
 */
package co.pridalor.android.permission.data.entities.json

import com.google.gson.annotations.SerializedName

data class EnabledPermissionsPerRoleJson(
    @SerializedName("moderator") val moderator: List<String>,
    @SerializedName("owner") val owner: List<String>,
    @SerializedName("participant") val participant: List<String>,
)
