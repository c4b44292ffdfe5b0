/*
 * Wraps the one group found under the JSON key group.
 */
package com.pridalor.android.core.data.entities.json.groups

import com.google.gson.annotations.SerializedName

data class CreateGroupResponseJson(
    @SerializedName("group")
    val group: GroupJson
)
