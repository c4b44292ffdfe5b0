/*
 * Gson model that reads one group, declared non-null, from the key group.
 */
package com.pridalor.android.core.data.entities.json.groups

import com.google.gson.annotations.SerializedName

data class UpdateGroupResponseJson(
    @SerializedName("group")
    val group: GroupJson
)
