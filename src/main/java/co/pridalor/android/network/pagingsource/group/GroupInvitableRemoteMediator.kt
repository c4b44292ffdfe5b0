/*
 * Fetches pages of invitable people for a group into local storage as a Paging RemoteMediator.
 * Each load resolves the group's name as a key and builds a PagingKey: a limit cursor on refresh,
 * or the stored page marker on append. It passes that key and the search text to the friends
 * repository. Prepend never loads, and the number of rows the repository reports saving decides
 * whether paging has ended.
 */
package co.pridalor.android.network.pagingsource.group

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import co.pridalor.android.network.repositories.FriendsRepository
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.model.people.Invitable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import paging.PagingKey

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class GroupInvitableRemoteMediator(
    private val groupDataSource: GroupDataSource,
    private val friendsRepository: FriendsRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val groupId: Long?,
    private val searchText: String
) : RemoteMediator<Int, Invitable>() {

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, Invitable>
    ): MediatorResult {
        // A null groupId gives a null groupKey, which makes any append end at once.
        val groupKey = withContext(ioDispatcher) { groupId?.let { groupDataSource.getGroupName(groupId) } }
        val limit = state.config.pageSize
        val pagingKey = when (loadType) {
            LoadType.REFRESH -> PagingKey(
                cursor = "limit:$limit",
                refresh = loadType == LoadType.REFRESH
            )
            LoadType.APPEND -> {
                // If there is no group key or no stored marker, there is nothing to append, so end
                // of pagination is reported.
                val marker = withContext(ioDispatcher) {
                        groupKey?.let { groupDataSource.fetchGroupsPageMarker(it) }?.marker
                    } ?: return MediatorResult.Success(true)
                PagingKey(
                    cursor = marker,
                    refresh = loadType == LoadType.REFRESH
                )
            }
            else -> return MediatorResult.Success(true)
        }

        return try {
            // Rethrow repository failures so they are reported as MediatorResult.Error
            val savedPageSize =
                friendsRepository.fetchGroupInvitables(
                    groupId,
                    groupKey,
                    searchText,
                    pagingKey
                ) { throw it }

            // A null or zero saved size ends pagination; for example, 20 saved rows keeps appends
            // going.
            val endOfPaginationReached = savedPageSize?.let { it == 0 } ?: true

            MediatorResult.Success(endOfPaginationReached)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            MediatorResult.Error(error)
        }
    }

    /**
     * Paging always starts with a network refresh, even when rows are already cached.
     */
    override suspend fun initialize(): InitializeAction {
        return InitializeAction.LAUNCH_INITIAL_REFRESH
    }
}
