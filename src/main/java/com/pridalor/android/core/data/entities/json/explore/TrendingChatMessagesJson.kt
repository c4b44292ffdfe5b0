/*
 * Gson reads a page of trending chats, each a group with its messages, plus a next-page marker, an
 * optional total and search parameters.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.pridalor.android.core.data.entities.json.app.SearchParamsJson
import com.google.gson.annotations.SerializedName

data class TrendingChatMessagesJson(
    @SerializedName("trendingChatMessages")
    val trendingChatMessages: List<TrendingChatJson>?,
    @SerializedName("nextPageMarker")
    val nextPageMarker: String,
    @SerializedName("total")
    val total: Int?,
    @SerializedName("searchParams")
    val searchParams: SearchParamsJson?
)
