/*
 * Implements DirectMessageRepository over Room by delegating reads, observation and saves to
 * DirectMessageRoomHelper, with saves wrapped in a database transaction.
 */
package com.pridalor.core.datasources.directmessage

import androidx.room.withTransaction
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.directmessages.IRLDirectMessage
import directmessage.DirectMessageRepository
import kotlinx.coroutines.flow.Flow

internal class DirectMessageRoomDataSource(
    private val directMessageRoomHelper: DirectMessageRoomHelper,
    private val database: IRLDatabase
) : DirectMessageRepository {
    
    /**
     * Suspending variant of getDirectMessage; it calls the same helper lookup and does no extra
     * work.
     */
    override suspend fun fetchDirectMessage(id: Long): IRLDirectMessage? {
        val directMessage = directMessageRoomHelper.findDirectMessage(id)
        return directMessage
    }

    override fun getDirectMessage(id: Long): IRLDirectMessage? =
        directMessageRoomHelper.findDirectMessage(id)

    override fun observeDirectMessage(id: Long): Flow<IRLDirectMessage?> =
        directMessageRoomHelper.getDirectMessageFlow(id)

    override suspend fun saveDirectMessages(directMessages: IRLDirectMessage, overwrite: Boolean): IRLDirectMessage? {
        // Running the helper inside withTransaction makes all its writes commit or roll back
        // together.
        return database.withTransaction {
            directMessageRoomHelper.saveDirectMessage(directMessages, overwrite)
        }
    }

}
