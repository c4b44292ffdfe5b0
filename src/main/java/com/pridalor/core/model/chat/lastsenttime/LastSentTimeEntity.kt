/*
 * Holds a channel's last sent timestamp and whether it is synced.
 */
package com.pridalor.core.model.chat.lastsenttime

import androidx.annotation.Keep

@Keep
data class LastSentTimeEntity(
    val channelId: String,
    val timestamp: Long,
    var isSync: Boolean,
)
