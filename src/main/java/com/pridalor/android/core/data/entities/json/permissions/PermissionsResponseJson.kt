/*
 * Gson maps the JSON "permissions" array of strings into this response.
 */
package com.pridalor.android.core.data.entities.json.permissions

import com.google.gson.annotations.SerializedName

data class PermissionsResponseJson(
    @SerializedName("permissions") val permissions: List<String>
)
