/*
 * Loads pages of invitable people matching a search text from the network for the Paging library.
 * One PagingKey is shared by every load. A refresh resets it in place, an append reuses it while
 * it still holds a pending marker, and a prepend always ends paging. Each load runs on the IO
 * dispatcher and asks the repository to fetch a page. A result of zero means there are no more
 * pages.
 */
package co.pridalor.android.features.people.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import co.pridalor.android.network.repositories.FriendsRepository
import com.pridalor.core.model.people.Invitable
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import paging.PagingKey
import com.pridalor.core.extensions.isValidString

@OptIn(ExperimentalPagingApi::class)
class SignUpInvitableRemoteMediator(
    private val friendsRepository: FriendsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val searchText: String,
) : RemoteMediator<Int, Invitable>() {
    /**
     * This one object carries the cursor state between loads, so any change made during one load
     * is seen by the next.
     */
    private val searchParams = PagingKey(
        cursor = "limit:50,excluded_ids:0",
        refresh = true
    )

    override suspend fun initialize(): InitializeAction {
        // This makes Paging call load with REFRESH before it shows anything, so the first page
        // always comes fresh from the network.
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Invitable>
    ) = withContext(dispatcherProvider.io) {
        val searchParams = when (loadType) {
            // A refresh starts again from the first page, whose answer replaces what is stored.
            LoadType.REFRESH -> {
                searchParams.apply { reset() }
            }

            LoadType.PREPEND -> {
                // Pages are only ever added at the end, so there is never anything to load before
                // the first page.
                return@withContext MediatorResult.Success(
                    endOfPaginationReached = true
                )
            }

            LoadType.APPEND -> {
                // The local searchParams is not in scope yet, so this reads the property; without
                // a next page marker (the last answer's, which fetchInvitables keeps as pending), appending stops.
                if (searchParams.pending.isValidString()) {
                    searchParams
                } else {
                    return@withContext MediatorResult.Success(
                        endOfPaginationReached = true
                    )
                }
            }
        }

        try {
            val result = friendsRepository.fetchSignUpInvitables(
                searchText,
                searchParams
            ) { throw it }

            MediatorResult.Success(
                endOfPaginationReached = result == 0
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still works instead of being
            // reported as a load error.
            throw e
        } catch (e: Throwable) {
            MediatorResult.Error(e)
        }
    }
}
