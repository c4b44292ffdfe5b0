/*
 * Pairs one group with its trending messages, as Gson reads them; the message list may be absent.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.google.gson.annotations.SerializedName

data class TrendingChatJson(
    @SerializedName("group")
    val group: GroupJson,
    @SerializedName("trendingMessages")
    val trendingMessages: List<TrendingMessagesJson>?
)
