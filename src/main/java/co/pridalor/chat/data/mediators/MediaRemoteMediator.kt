/*
 * Paging RemoteMediator that loads a channel's media relations through GetChatMediaUseCase on
 * pager demand. It skips the initial refresh, always reports prepend as finished, and appends
 * after the media timestamp of the last loaded item. Pagination ends once the use case returns an
 * empty result; the response contents are not otherwise used here.
 */
package co.pridalor.chat.data.mediators

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.chat.model2.UserMediaRelation
import co.pridalor.chat.data.usecase.GetChatMediaUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class MediaRemoteMediator(
    private val channelId: String,
    private val getChatMediaUseCase: GetChatMediaUseCase,
    private val dispatcher: CoroutineDispatcher
) : RemoteMediator<Int, UserMediaRelation>() {

    /**
     * Existing cached data is displayed first; a refresh happens only when the pager requests one.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.SKIP_INITIAL_REFRESH
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, UserMediaRelation>): MediatorResult = withContext(dispatcher) {
        val after = when (loadType) {
            // If nothing is loaded yet, or the last item lacks media, there is no key and append
            // stops.
            LoadType.APPEND ->
                state.lastItemKey() ?: return@withContext MediatorResult.Success(endOfPaginationReached = true)
            LoadType.PREPEND ->
                return@withContext MediatorResult.Success(endOfPaginationReached = true)
            // A refresh loads from the newest items, without a key
            LoadType.REFRESH -> null
        }

        try {
            // Only a refresh sets this flag, and it goes with a null key.
            val isRefreshOrNewRelations: Boolean = loadType == LoadType.REFRESH

            val response = getChatMediaUseCase(
                channelId, after, isRefreshOrNewRelations
            )

            MediatorResult.Success(endOfPaginationReached = response.isEmpty())
        } catch (e: CancellationException) {
            // Cancellation must propagate rather than be reported as a load error.
            throw e
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }

    /**
     * Reads the last item of the last non-empty page; a null media yields a null key, ending
     * append.
     */
    private fun PagingState<Int, UserMediaRelation>.lastItemKey(): Double? =
        pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.media?.timeStamp
}
