/*
 * A page of common groups as Gson reads it, with an optional count, a timestamp and a marker for
 * the next page.
 */
package com.pridalor.android.core.data.entities.json.groups

import com.google.gson.annotations.SerializedName

data class CommonGroupsResponseJson(
    @SerializedName("common_groups_count")
    val commonGroupsCount: Int?,
    @SerializedName("current_timestamp")
    val currentTimestamp: Int,
    @SerializedName("groups")
    val groups: List<GroupJson>,
    @SerializedName("next_page_marker")
    val nextPageMarker: String
)
