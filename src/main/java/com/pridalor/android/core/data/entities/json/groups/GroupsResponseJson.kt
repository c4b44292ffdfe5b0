/*
 * Gson model of one page of groups: joined and pending group lists, a server timestamp, and a
 * marker for fetching the next page.
 */
package com.pridalor.android.core.data.entities.json.groups

import com.google.gson.annotations.SerializedName

/**
 * Each field other than groups also reads its camelCase alternate key, and any missing key leaves
 * that field null.
 */
data class GroupsResponseJson(
    @SerializedName("groups")
    val groups: List<GroupJson>?,

    @SerializedName(value = "pending_groups", alternate = ["pendingGroups"])
    val pendingGroups: List<GroupJson>?,

    @SerializedName(value = "current_timestamp", alternate = ["currentTimestamp"])
    val currentTimestamp: Long?,

    @SerializedName(value = "next_page_marker", alternate = ["nextPagerMarker"])
    val nextPagerMarker: String?
) {

}
