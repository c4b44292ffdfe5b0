/*
 * One role's supported permissions: a group description plus each permission with its own id and
 * description.
 */
package co.pridalor.android.permission.data.entities.json

import com.google.gson.annotations.SerializedName

data class PermissionItemJson(
    @SerializedName("description") val description: String,
    @SerializedName("permissions") val permissions: List<PermissionJson>,
)
