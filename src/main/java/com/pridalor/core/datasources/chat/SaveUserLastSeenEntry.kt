/*
 * Passes a channel last-seen record unchanged to the chat channel DAO's insert.
 */
package com.pridalor.core.datasources.chat

import com.pridalor.core.model.chat.IRLChannelLastSeen

internal suspend fun ChatDataSourceImpl.saveUserLastSeenEntry(userLastSeen: IRLChannelLastSeen) {
    database.chatChannelDao().insertLastSeen(userLastSeen)
}
