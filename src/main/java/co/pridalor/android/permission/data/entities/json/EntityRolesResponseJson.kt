/*
 * The top-level Gson model of an entity's roles response.
 */
package co.pridalor.android.permission.data.entities.json

import com.google.gson.annotations.SerializedName

/**
 * Both halves cover the same three roles: the enabled side as plain strings and the supported side
 * as described permission groups.
 */
data class EntityRolesResponseJson(
    @SerializedName("enabledPermissionsPerRole") val enabledPermissionsPerRole: EnabledPermissionsPerRoleJson,
    @SerializedName("supportedPermissionsPerRole") val supportedPermissionsPerRole: SupportedPermissionsPerRoleJson,
)
