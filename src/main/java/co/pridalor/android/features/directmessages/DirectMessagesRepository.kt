/*
 * Bridges a remote direct-message API and a local direct-message store. Network lookups run
 * through Api.call, and any dm in the response is written locally with saveDirectMessages, whose
 * result is handed back to the caller. Cached reads and observation go straight to the local
 * store. Member search for adding people to a DM is paged from the local store through a Pager.
 */
package co.pridalor.android.features.directmessages

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.DirectMessageApi
import app.chat.BooleanExtensionsKt
import app.directmessage.item.DirectMessageItem
import app.social.DataItem
import app.util.LogUtils
import co.pridalor.android.features.directmessages.datasources.AddDirectMessageMembersPagingSource
import com.pridalor.core.model.directmessages.DirectMessageRequest
import com.pridalor.core.model.directmessages.IRLDirectMessage
import com.pridalor.core.network.Api
import directmessage.DirectMessageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DirectMessagesRepository(
    private val directMessageApi: DirectMessageApi,
    private val directMessageDataSource: DirectMessageRepository,
    val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        /**
         * Placeholders are disabled in the pager, so the list grows only as pages of this size
         * arrive.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Creates a DM for the given userIds, saves it and returns it, or null if the request returned no DM
     */
    suspend fun createDirectMessage(userIds: List<Long>): IRLDirectMessage? {
        return Api.call {
            directMessageApi.createDirectMessage(DirectMessageRequest(userIds))
        }?.dm?.let { dm ->
            directMessageDataSource.saveDirectMessages(dm, false)
        }
    }

    suspend fun createSingleDirectMessage(userId: Long): IRLDirectMessage? {
        return createDirectMessage(listOf(userId))
    }

    /**
     * Retrieve a direct message object and save to the database.
     *
     * @param directMessageId
     * @param useCache If true, returns early when the direct message is already in the local cache
     */
    suspend fun getDirectMessageAndChat(directMessageId: Long, useCache: Boolean = true) {
        // A cached copy skips the network entirely, even if it is stale; pass useCache = false to
        // force a refresh.
        if (useCache && directMessageDataSource.fetchDirectMessage(directMessageId) != null) {
            return
        }
        Api.call {
            // The numeric id is sent as a string to the same endpoint used for key lookups; this
            // flag is false here, while the key lookup passes true.
            directMessageApi.getDirectMessageAndChat(directMessageId.toString(), BooleanExtensionsKt.toInt(false))
        }?.dm?.let { dm ->
            directMessageDataSource.saveDirectMessages(dm, false)
        }
    }

    /**
     * Retrieve a direct message by its key and save it to the database.
     *
     * @param directMessageKey
     */
    suspend fun getDirectMessageByKey(directMessageKey: String): IRLDirectMessage? {
        return Api.call {
            directMessageApi.getDirectMessageAndChat(directMessageKey, BooleanExtensionsKt.toInt(true))
        }?.dm?.let { directMessageDataSource.saveDirectMessages(it, false) }
    }

    suspend fun getDirectMessageItem(directMessageId: Long?): DirectMessageItem? {
        // A null id, or an id missing from the local store, yields null without any network call.
        return directMessageId?.let {
            directMessageDataSource.fetchDirectMessage(directMessageId)?.let { directMessage ->
                DirectMessageItem(null, null, directMessage, true, 0, false)
            }
        }
    }

    fun getDirectMessageMemberStream(
        directMessageId: Long?,
        query: String,
        tempVersion: Long?
    ): Flow<PagingData<DataItem>> {
        return Pager(
            PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)
        ) {
            // Pager invokes this factory again after each invalidation, so every generation gets a
            // new source built with the same id, query and tempVersion.
            AddDirectMessageMembersPagingSource(
                directMessageDataSource,
                ioDispatcher,
                directMessageId,
                query,
                tempVersion,
            )
        }.flow
    }

    suspend fun didOpenDirectMessage(directMessageId: Long) {
        // Failures are only logged, so the caller cannot tell whether marking the DM as tapped
        // succeeded.
        Api.callWithErrorHandler({
            directMessageApi.markDirectMessageTapped(directMessageId)
        }) { e ->
            LogUtils.error("didOpenGroup", e.message, e)
        }
    }

    suspend fun getCachedDirectMessage(directMessageId: Long): IRLDirectMessage? {
        return directMessageDataSource.fetchDirectMessage(directMessageId)
    }

    fun observeDirectMessage(directMessageId: Long): Flow<IRLDirectMessage?> {
        // flowOn moves the upstream store reads onto ioDispatcher; the collector keeps its own
        // context.
        return directMessageDataSource.observeDirectMessage(directMessageId).flowOn(ioDispatcher)
    }
}
