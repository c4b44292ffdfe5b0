/*
 * For each of the moderator, owner and participant roles, lists the permissions that role
 * supports, with their descriptions.
 */
package co.pridalor.android.permission.data.entities.json

import com.google.gson.annotations.SerializedName

data class SupportedPermissionsPerRoleJson(
    @SerializedName("moderator") val moderator: PermissionItemJson,
    @SerializedName("owner") val owner: PermissionItemJson,
    @SerializedName("participant") val participant: PermissionItemJson,
)
