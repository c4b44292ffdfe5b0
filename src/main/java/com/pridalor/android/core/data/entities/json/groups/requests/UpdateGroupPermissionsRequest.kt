/*
 * Request body that nests the disabled-permission map under disabled_permissions; Gson also
 * accepts disabledPermissions when parsing.
 */
package com.pridalor.android.core.data.entities.json.groups.requests

import com.google.gson.annotations.SerializedName

data class UpdateGroupPermissionsRequest(
    @SerializedName(value = "disabled_permissions", alternate = ["disabledPermissions"])
    val disabledPermissions: DisabledPermissionJson
)
