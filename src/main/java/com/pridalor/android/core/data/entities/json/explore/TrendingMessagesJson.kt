package com.pridalor.android.core.data.entities.json.explore

import ls.c_2

/**
 * Refers to a trending message by id; threadId is nullable, trendingMessageId is not.
 */
data class TrendingMessagesJson(
    @c_2("trendingMessageId")
    val trendingMessageId: String,
    @c_2("threadId")
    val threadId: String?
)
