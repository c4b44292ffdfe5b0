/*
 * Keeps a local store of recent chat activity in step with a paged server endpoint for the Paging
 * library. initialize decides whether to refresh at startup. load turns each load type into a
 * query marker through getMarker, fetches one page, writes it through syncChatItems and reports
 * whether paging has ended. With a valid userId the marker comes from the server and is kept in
 * nextMarker between calls, so APPEND depends on an earlier load. Otherwise the marker is rebuilt
 * from stored items newer than a chosen item's date.
 */
package co.pridalor.android.network.pagingsource

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.LoadType.APPEND
import androidx.paging.LoadType.PREPEND
import androidx.paging.LoadType.REFRESH
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import app.chat.model2.LastChatActivity
import app.groups.ui.MembershipStateStore
import app.prefs.AppPreferences
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import com.pridalor.core.extensions.isValidString

@OptIn(ExperimentalPagingApi::class)
class RecentChatRemoteMediator(
    private val userId: String?,
    private val includeHidden: Boolean,
    private val recentChatRemoteMediatorRepository: ChatTabApi,
    private val membershipRepository: MembershipStateStore,
    private val cacheManager: AppPreferences,
    private val ioDispatcher: CoroutineDispatcher
) : RemoteMediator<Int, LastChatActivity>() {
    /**
     * Written only when userId is valid, from the latest response. It stays null until a load
     * succeeds, so an earlier APPEND ends pagination.
     */
    private var nextMarker: String? = null

    override suspend fun initialize(): InitializeAction {
        return withContext(ioDispatcher) {
            when {
                // A valid user id always refreshes, whatever the cache holds.
                userId.isValidString() -> {
                    InitializeAction.LAUNCH_INITIAL_REFRESH
                }

                cacheManager.isFirstTimeLoad(includeHidden) -> {
                    InitializeAction.LAUNCH_INITIAL_REFRESH
                }

                // Skip the initial refresh when a chat item is already stored
                recentChatRemoteMediatorRepository.getLatestChatItem(includeHidden) != null -> InitializeAction.SKIP_INITIAL_REFRESH

                // Refresh on other cases
                else -> InitializeAction.LAUNCH_INITIAL_REFRESH
            }
        }
    }

    override suspend fun load(loadType: LoadType, state: PagingState<Int, LastChatActivity>): MediatorResult {
        return try {
            withContext(ioDispatcher) {
                if (loadType == REFRESH) {
                    // Membership state is cleared before the fetch on each refresh, even when the
                    // fetch then fails.
                    membershipRepository.clear()
                }

                val marker = getMarker(loadType, state)

                if (marker == null) {
                    MediatorResult.Success(endOfPaginationReached = true)
                } else {
                    val response = recentChatRemoteMediatorRepository.getChatTab(marker, null, userId, includeHidden)
                    if (userId.isValidString()) {
                        nextMarker = response.marker
                    }

                    // A short page ends paging: 15 activities with a page size of 20 report the
                    // end. A full page keeps paging open, even if the server has nothing more.
                    val endOfPaginationReached = response.activities.size < state.config.pageSize

                    // Stored items are replaced on a refresh without a user id
                    val needToClear = loadType == REFRESH && userId.isNullOrEmpty()
                    recentChatRemoteMediatorRepository.syncChatItems(response.activities, needToClear, includeHidden)

                    MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
                }
            }
        } catch (ex: IOException) {
            MediatorResult.Error(ex)
        } catch (ex: HttpException) {
            MediatorResult.Error(ex)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            MediatorResult.Error(ex)
        }
    }

    private suspend fun getMarker(loadType: LoadType, state: PagingState<Int, LastChatActivity>) =
        if (userId.isValidString()) {
            when (loadType) {
                // With a user id, paging runs forward only, starting from an empty marker.
                REFRESH -> ChatTabNextMarker.empty().toQueryString()
                PREPEND -> null
                APPEND -> nextMarker
            }
        } else {
            val marker = when (loadType) {
                REFRESH -> getMarkerClosestToCurrentPosition(state)
                PREPEND -> getMarkerForFirstItem(state)
                APPEND -> getMarkerForLastItem(state)
            }
            marker?.toQueryString()
        }

    private suspend fun getMarkerClosestToCurrentPosition(state: PagingState<Int, LastChatActivity>): ChatTabNextMarker? {
        // A refresh with no anchor, or no item near it, starts from an empty marker. That same
        // empty marker is the result when the item has no date or nothing newer fills a page.
        val context = state.anchorPosition?.let { anchor ->
            state.closestItemToPosition(anchor)
        } ?: return ChatTabNextMarker.empty()

        val date = context.date ?: return ChatTabNextMarker.empty()
        return getMarkerFromDate(date) ?: ChatTabNextMarker.empty()
    }

    private suspend fun getMarkerForFirstItem(state: PagingState<Int, LastChatActivity>): ChatTabNextMarker? {
        // Returns null, which ends prepending, when no page holds data or the first item has no
        // date.
        val context = state.pages.firstOrNull { item -> item.data.isNotEmpty() }?.data?.firstOrNull() ?: return null
        val date = context.date ?: return null
        return getMarkerFromDate(date)
    }

    private suspend fun getMarkerForLastItem(state: PagingState<Int, LastChatActivity>): ChatTabNextMarker? {
        val context = state.pages.lastOrNull { item -> item.data.isNotEmpty() }?.data?.lastOrNull()

        // The last loaded item's date is tried first. The stored latest item is used only when
        // that gives no marker.
        context?.date?.let { date ->
            getMarkerFromDate(date)?.let {
                return it
            }
        }

        // No data in the result or no data matched the marker,
        // so the marker is taken from the latest stored item
        val latestItem = recentChatRemoteMediatorRepository.getLatestChatItem(includeHidden) ?: return null
        return getMarkerFromDate(latestItem.date)
    }

    private suspend fun getMarkerFromDate(date: Date): ChatTabNextMarker? {
        val newerItems = recentChatRemoteMediatorRepository.getChatItemsSince(date)
        // Rounds the count of newer stored items down to whole pages: 47 gives 40, and 19 gives 0,
        // which returns null. The marker still lists the object ids of every newer item, grouped
        // by content type, not just the first offset items.
        val offset = newerItems.size - newerItems.size % PAGE_SIZE
        if (offset > 0) {
            val invites = newerItems.filter { it.contentType == "invite" }.map { it.objectId }
            val groups = newerItems.filter { it.contentType == "group" }.map { it.objectId }
            val dms = newerItems.filter { it.contentType == "dm" }.map { it.objectId }
            return ChatTabNextMarker(offset, PAGE_SIZE, invites, groups, dms)
        }

        return null
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
