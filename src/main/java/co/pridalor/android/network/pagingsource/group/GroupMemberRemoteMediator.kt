package co.pridalor.android.network.pagingsource.group

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import api.ChatApi
import api.GroupsApi
import app.user.db.UserGroupMember
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.network.Api
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Fetches a group's members from the server and stores them for the local paging source that
 * GroupMemberRepository shows: the members page by page (the moderators alone in the Loading
 * state), or the one page that a search among them gives.
 */
@OptIn(ExperimentalPagingApi::class)
class GroupMemberRemoteMediator(
    private val groupDataSource: GroupDataSource,
    private val groupsApi: GroupsApi,
    private val chatApi: ChatApi,
    private val ioDispatcher: CoroutineDispatcher,
    private val groupId: Long,
    private val membersState: GroupMembersState,
    private val forceRefresh: Boolean,
) : RemoteMediator<Int, UserGroupMember>() {

    override suspend fun initialize(): InitializeAction =
        if (forceRefresh) InitializeAction.LAUNCH_INITIAL_REFRESH else InitializeAction.SKIP_INITIAL_REFRESH

    override suspend fun load(loadType: LoadType, state: PagingState<Int, UserGroupMember>): MediatorResult {
        // A first fetch has no marker; later pages go on from the marker stored with the last page.
        val marker = when (loadType) {
            LoadType.REFRESH -> null
            LoadType.PREPEND -> return MediatorResult.Success(true)
            LoadType.APPEND -> withContext(ioDispatcher) { groupDataSource.fetchGroupPageMarker(groupId)?.marker }
                ?: if (state.lastItemOrNull() != null) return MediatorResult.Success(true) else null
        }
        return try {
            when (membersState) {
                is GroupMembersState.SearchMembers -> {
                    Api.call { chatApi.searchUsersInGroup(null, groupId, membersState.searchKey) }?.let {
                        withContext(ioDispatcher) { groupDataSource.saveSearchMembersResult(groupId, membersState.searchKey, it) }
                    }
                    MediatorResult.Success(true)
                }
                else -> {
                    val json = Api.call {
                        if (membersState is GroupMembersState.MembersListState.Loading) groupsApi.getModerators(groupId, marker)
                        else groupsApi.getMembers(groupId, marker, 1, 0)
                    } ?: return MediatorResult.Success(true)
                    withContext(ioDispatcher) {
                        groupDataSource.saveGroupMembersWithPaging(groupId, json, marker == null, false)
                    }
                    MediatorResult.Success(json.nextPageMarker == null)
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            MediatorResult.Error(error)
        }
    }
}
