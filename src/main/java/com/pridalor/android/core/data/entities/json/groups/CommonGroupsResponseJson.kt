package com.pridalor.android.core.data.entities.json.groups

import ls.c_2

/**
 * currentTimestamp is an Int, not a Long; only commonGroupsCount is nullable.
 */
data class CommonGroupsResponseJson(
    @c_2("common_groups_count")
    val commonGroupsCount: Int?,
    @c_2("current_timestamp")
    val currentTimestamp: Int,
    @c_2("groups")
    val groups: List<GroupJson>,
    @c_2("next_page_marker")
    val nextPageMarker: String
)
