/*
 * Paging RemoteMediator that fetches a channel's links through GetLinksUseCase when the pager asks
 * for more data. It skips the initial refresh, never prepends, and appends after the timestamp of
 * the last loaded item. Only the emptiness of the response is used here, to decide whether
 * pagination has ended.
 */
package co.pridalor.chat.data.mediators

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.chat.model2.ChatMetadata
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import links.GetLinksUseCase

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class LinkRemoteMediator(
    private val channelId: String,
    private val getLinksUseCase: GetLinksUseCase,
    private val dispatcher: CoroutineDispatcher
) : RemoteMediator<Int, ChatMetadata>() {

    /**
     * Cached data is shown without a network refresh at startup; a refresh runs only when the
     * pager requests one.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, ChatMetadata>): MediatorResult = withContext(dispatcher) {
        val after = when (loadType) {
            // With no loaded items there is no timestamp to page after, so append ends pagination
            // instead of fetching.
            LoadType.APPEND ->
                state.lastItemKey() ?: return@withContext MediatorResult.Success(endOfPaginationReached = true)
            LoadType.PREPEND ->
                return@withContext MediatorResult.Success(endOfPaginationReached = true)
            // A refresh loads from the newest items, without a key
            LoadType.REFRESH -> null
        }

        try {
            // True only for a refresh, which also passes a null key.
            val isRefreshOrNewRelations: Boolean = loadType == LoadType.REFRESH

            val response = getLinksUseCase.getLinks(
                channelId, after, isRefreshOrNewRelations
            )

            MediatorResult.Success(endOfPaginationReached = response.isEmpty())
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of becoming a
            // MediatorResult.Error.
            throw e
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }

    /**
     * Takes the final item of the last non-empty page, so pages [[a, b], []] yield b's timeStamp.
     */
    private fun PagingState<Int, ChatMetadata>.lastItemKey(): Double? =
        pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.timeStamp
}
