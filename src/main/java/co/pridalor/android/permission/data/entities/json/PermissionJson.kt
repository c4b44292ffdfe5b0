/*
 * A single permission parsed from JSON, with its id and readable description.
 */
package co.pridalor.android.permission.data.entities.json

import com.google.gson.annotations.SerializedName

data class PermissionJson(
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: String,
)
