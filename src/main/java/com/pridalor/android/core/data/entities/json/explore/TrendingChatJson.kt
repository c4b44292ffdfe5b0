package com.pridalor.android.core.data.entities.json.explore

import com.pridalor.android.core.data.entities.json.groups.GroupJson
import ls.c_2

/**
 * One group with its trending messages; that list is nullable, not only possibly empty.
 */
data class TrendingChatJson(
    @c_2("group")
    val group: GroupJson,
    @c_2("trendingMessages")
    val trendingMessages: List<TrendingMessagesJson>?
)
