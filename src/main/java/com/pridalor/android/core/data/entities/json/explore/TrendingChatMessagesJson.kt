package com.pridalor.android.core.data.entities.json.explore

import com.pridalor.android.core.data.entities.json.app.SearchParamsJson
import ls.c_2

/**
 * One page of trending chats; nextPageMarker is non-null, while total and searchParams may be
 * null.
 */
data class TrendingChatMessagesJson(
    @c_2("trendingChatMessages")
    val trendingChatMessages: List<TrendingChatJson>?,
    @c_2("nextPageMarker")
    val nextPageMarker: String,
    @c_2("total")
    val total: Int?,
    @c_2("searchParams")
    val searchParams: SearchParamsJson?
)
