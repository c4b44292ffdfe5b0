/*
 * A Paging RemoteMediator loads event attendees from the network into local storage and picks a
 * search path or a general scope path from the scope given at construction. load runs on the
 * injected dispatcher and hands off to loadSearch or loadScope. Both helpers treat PREPEND as
 * finished and build a "limit:N" query on REFRESH. On APPEND they use the marker of the stored
 * next page and end pagination when there is none. Cancellation is rethrown, and other failures
 * become MediatorResult.Error.
 */
package co.pridalor.android.network.pagingsource.invite

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import api.ChatApi
import app.chat.getSimpleClassName
import app.chat.toStatusName
import app.user.db.UserWithEventStatus
import app.util.LogUtils
import co.pridalor.android.network.repositories.InviteRepository
import com.pridalor.core.model.event.attendees.AttendeesScope
import invite.EventRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

@OptIn(ExperimentalPagingApi::class)
class InviteAttendeeRemoteMediator(
    private val inviteDataSource: EventRepository,
    private val chatApi:  ChatApi,
    private val dispatcher: CoroutineDispatcher,
    private val scope: AttendeesScope,
    private val eventRepository: InviteRepository
) : RemoteMediator<Int, UserWithEventStatus>() {
    override suspend fun initialize(): InitializeAction {
        // LAUNCH_INITIAL_REFRESH makes Paging run a REFRESH load as soon as paging starts, even if
        // rows are already cached.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, UserWithEventStatus>
    ): MediatorResult {
        return withContext(dispatcher) {
            try {
                when (val scope = scope) {
                    is AttendeesScope.SearchAttendeesScope -> {
                        loadSearch(loadType, scope)
                    }

                    else -> {
                        loadScope(loadType, scope)
                    }
                }
            } catch (error: CancellationException) {
                // CancellationException is caught first so the broader Throwable catch does not
                // turn coroutine cancellation into an Error result.
                throw error
            } catch (error: Throwable) {
                MediatorResult.Error(error)
            }
        }
    }

    private suspend fun loadScope(
        loadType: LoadType,
        scope: AttendeesScope
    ): MediatorResult {
        val paginationQuery = when (loadType) {
            LoadType.REFRESH -> "limit:50"

            // Pages are only ever added at the end, so returning Success(true) stops backward
            // loading without a request.
            LoadType.PREPEND -> return MediatorResult.Success(true)

            LoadType.APPEND -> {
                val nextKey = inviteDataSource.fetchNextPage(scope)
                // The stored marker string becomes the query. A missing page record or a null
                // marker ends pagination before any network call.
                nextKey?.marker ?: return MediatorResult.Success(true)
            }
        }

        return try {
            // clear is true only on REFRESH, so the repository can replace earlier rows instead of
            // adding to them.
            val clear = loadType == LoadType.REFRESH
            val response =
                eventRepository.fetchEventAttendees(scope, paginationQuery, clear)
            // A null or empty response ends pagination, while a non-empty page lets another APPEND
            // follow.
            MediatorResult.Success(endOfPaginationReached = response.isNullOrEmpty())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            LogUtils.error(this.getSimpleClassName(), "loadScope", error)
            MediatorResult.Error(error)
        }
    }

    private suspend fun loadSearch(
        loadType: LoadType,
        scope: AttendeesScope.SearchAttendeesScope,
    ): MediatorResult {
        val searchScope = scope.searchScope
        val type = searchScope.scopeFlags
        val paginationQuery = when (loadType) {
            LoadType.REFRESH -> "limit:20"
            LoadType.PREPEND -> return MediatorResult.Success(true)

            LoadType.APPEND -> {
                val nextKey = inviteDataSource.fetchNextSearchPage(scope)
                nextKey?.marker ?: return MediatorResult.Success(true)
            }
        }

        return try {
            withContext(dispatcher) {
                // The search's status is recorded before the request is made.
                inviteDataSource.updateInviteStatus(scope.eventId.id, scope.query, type, searchScope.displayName)
            }

            // The page size is left at the API default; the marker drives pagination
            val response = chatApi.searchAttendee(scope.eventId.id, scope.query, type.toStatusName(), 1, paginationQuery)

            // finald is true when the body or its data is missing, or when the save returns null
            // or an empty result. Any non-empty saved result keeps pagination going.
            val finald = response.body()?.data?.let { data ->
                withContext(dispatcher) {
                    // Only REFRESH passes true here, which mirrors the clear flag in loadScope.
                    inviteDataSource.saveSearchedSubInviteAttendees(scope.eventId.id, scope.query, loadType == LoadType.REFRESH, data, scope)
                }?.isEmpty()
            } ?: true

            MediatorResult.Success(endOfPaginationReached = finald)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            LogUtils.error(this.getSimpleClassName(), "loadSearch", error)
            MediatorResult.Error(error)
        }

    }

}
