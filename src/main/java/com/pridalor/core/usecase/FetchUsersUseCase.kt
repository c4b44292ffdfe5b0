/*
 * Fetches user records for the ids seen in a chat channel, skipping ids that are blocked or
 * already held in the memory cache, and stores what comes back. invoke reads the channel's type
 * and object id. fetchUsersIfNotExist filters the ids, fetchUsers sends the request batches
 * concurrently, and fetchUsersFromApi decides which getUsers argument carries the object id.
 * Errors are logged, not rethrown.
 */
package com.pridalor.core.usecase

import api.UserApi
import app.people.ChatChannelCache
import app.people.UserDataSource
import app.util.LogUtils
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.network.Api
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class FetchUsersUseCase(
    private val userApi: UserApi,
    private val userDataSource: UserDataSource,
    private val chatDataSource: ChatDataSource,
    private val userMemoryDataSource: ChatChannelCache
) {

    // Requests the users in batches of 250 ids, one coroutine per batch
    private suspend fun fetchUsers(ids: List<Long>, channelType: Int?, objectId: Long?) {
        try {
            // coroutineScope returns only after every batch finishes, and a failure in one batch
            // cancels the others and lands in the catch below; for example, 600 ids become batches
            // of 250, 250 and 100.
            coroutineScope {
                ids.chunked(250).forEach { chunk ->
                    launch {
                        val joinedIds = chunk.joinToString(",")
                        fetchUsersFromApi(joinedIds, channelType, objectId)?.let {
                            // The cache and the saved users are updated only when the call gives a
                            // non-null result.
                            userMemoryDataSource.addUserIds(it.users, chunk)
                            userDataSource.saveUsers(it.users)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            LogUtils.error("fetchUsers", e.message, e)
        }
    }

    private suspend fun fetchUsersFromApi(
        joinedIds: String,
        channelType: Int?,
        objectId: Long?
    ) = when {
        // Type 0 puts objectId in the second getUsers argument and type 1 in the third; other or
        // null types send neither.
        channelType == 0 -> Api.call {
            userApi.getUsers(joinedIds, objectId, null, null, false)
        }

        channelType == 1 -> Api.call {
            userApi.getUsers(joinedIds, null, objectId, null, false)
        }

        else -> Api.call { userApi.getUsers(joinedIds, null, null, null, false) }
    }

    private suspend fun fetchUsersIfNotExist(
        ids: List<Long>,
        channelType: Int?,
        objectId: Long?
    ) {
        val nonBlockedIds = mutableListOf<Long>()
        ids.forEach {
            if (!userDataSource.isBlocked(it) && !userMemoryDataSource.getUserIds().contains(it)) {
                nonBlockedIds.add(it)
            }
        }
        // An empty filtered list skips the network entirely.
        if (nonBlockedIds.isEmpty()) return
        fetchUsers(nonBlockedIds, channelType, objectId)
    }

    suspend operator fun invoke(channelUrl: String, ids: List<Long>) {
        try {
            val channelData = chatDataSource.findChannelItem(channelUrl)
            val channelType = channelData?.channelType
            val objectId = channelData?.objectId
            // If the channel is not found, both values are null, so the request carries no object
            // id.
            fetchUsersIfNotExist(ids, channelType, objectId)
        } catch (e: Throwable) {
            LogUtils.error("fetchUsers", e.message.toString(), e)
        }
    }
}
