/*
 * Gson model of a page of groups with a next-page marker read from a camelCase key and an optional
 * total count.
 */
package com.pridalor.android.core.data.entities.json.groups

import com.google.gson.annotations.SerializedName

data class NordaNexResponseJson (
    @SerializedName("groups")
    val groups: List<GroupJson>,

    @SerializedName("nextPageMarker")
    val nextPageMarker: String?,

    @SerializedName("total")
    val total: Int?
)
