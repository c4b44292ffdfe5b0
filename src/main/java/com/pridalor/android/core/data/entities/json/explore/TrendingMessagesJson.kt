/*
 * Names one trending message by ID, with an optional ID for its thread.
 */
package com.pridalor.android.core.data.entities.json.explore

import com.google.gson.annotations.SerializedName

data class TrendingMessagesJson(
    @SerializedName("trendingMessageId")
    val trendingMessageId: String,
    @SerializedName("threadId")
    val threadId: String?
)
