/*
 * Builds paged streams of group members and invitable users for the UI, choosing between plain
 * local paging and mediator-backed paging. getGroupMemberSource is the entry point: it picks
 * either the add-member source or a member stream, and for a member stream it derives a
 * GroupMembersState. That same state is handed to the remote mediator and also decides which local
 * query backs the pager, so the two stay in step. Every stream pages 50 items with no
 * placeholders, and rows are converted to DataItem values before they leave the repository.
 */
package co.pridalor.android.network.repositories

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import api.ChatApi
import api.GroupsApi
import app.prefs.AppPreferences
import app.social.DataItem
import app.ui.TextUtilsKt.isNonEmpty
import app.ui.items.MemberItem
import appsupport.ResourceProvider
import co.pridalor.android.network.pagingsource.group.AddGroupMemberPagingSource
import co.pridalor.android.network.pagingsource.group.GroupInvitableRemoteMediator
import co.pridalor.android.network.pagingsource.group.GroupMemberRemoteMediator
import co.pridalor.android.network.pagingsource.group.GroupMembersState
import com.pridalor.core.datasources.group.GroupDataSource
import com.pridalor.core.datasources.user.InvitableDataSource
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.user.Friend
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

interface GroupMemberRepository {
    /**
     * Implementers supply these dependencies; the default methods below only pass them on to
     * paging sources, mediators and mappers.
     */
    val userRoleSource: AppPreferences
    val dispatcher: CoroutineDispatcher
    val invitableDataSource: InvitableDataSource
    val userDataSource: ResourceProvider
    val remoteDataSource: ChatApi
    val friendsRepository: FriendsRepository
    val userRepository: GroupsApi
    val groupDataSource: GroupDataSource

    /**
     * a paging source for group contacts
     */
    fun getGroupMemberSource(
        groupId: Long?,
        searchText: String?,
        addMode: Boolean,
        showSuggested: Boolean,
        adminsOnly: Boolean = false,
        forceRefresh: Boolean = false,
    ): Flow<PagingData<DataItem>> {
        // A null groupId or add mode both go to the add-member source, so only a known group
        // outside add mode gets the member stream.
        return if (groupId != null && addMode.not()) {
            // Order matters: adminsOnly wins over search text, so adminsOnly=true with searchText
            // "ann" yields Loading and the search is ignored.
            val initialState = when {
                adminsOnly -> GroupMembersState.MembersListState.Loading.INSTANCE
                isNonEmpty(searchText) -> GroupMembersState.SearchMembers(searchText)
                else -> GroupMembersState.MembersListState.Initial.INSTANCE
            }
            getGroupMemberStream(groupId, initialState, forceRefresh)
        } else {
            // groupId may still be null here and is passed through unchanged.
            getAddGroupMemberSource(groupId, searchText, showSuggested)
        }
    }

    /**
     * paging source used to add members into groups
     */
    private fun getAddGroupMemberSource(
        groupId: Long?,
        searchText: String?,
        showSuggested: Boolean,
    ): Flow<PagingData<DataItem>> {
        // No remote mediator is attached, so the data comes only from AddGroupMemberPagingSource.
        // The factory lambda builds a fresh source each time the pager needs one after
        // invalidation.
        return Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false
            ),
            initialKey = null,
            pagingSourceFactory = {
                AddGroupMemberPagingSource(
                    userDataSource,
                    groupDataSource,
                    userRoleSource,
                    dispatcher,
                    groupId,
                    searchText,
                    showSuggested
                )
            },
        ).flow
    }

    /**
     * gets group invitable source
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getGroupInvitableSource(
        groupId: Long?,
        permission: String?,
        searchKey: String,
        fetchGroups: Boolean,
    ): Flow<PagingData<DataItem>> {
        // The mediator loads invitables from the network side, while the pager reads pages from
        // invitableDataSource filtered by the same searchKey.
        return Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false
            ),
            initialKey = null,
            remoteMediator = GroupInvitableRemoteMediator(
                groupDataSource,
                friendsRepository,
                dispatcher,
                groupId,
                searchKey
            ),
            pagingSourceFactory = {
                invitableDataSource.groupInvitablesPagingSource(permission, searchKey)
            }
        ).flow.map {
            // Each emitted PagingData is rewritten as a whole, using groupId to attach attending
            // status to the invitable rows.
            invitableDataSource.mapInvitablesToFriendItemWithAttendingStatus(groupId, it, dispatcher)
        }
    }

    /**
     * Builds the member list for one group, where initialState tells the mediator what to fetch
     * and picks the local paging query.
     */
    @OptIn(ExperimentalPagingApi::class)
    private fun getGroupMemberStream(
        groupId: Long,
        initialState: GroupMembersState,
        forceRefresh: Boolean
    ): Flow<PagingData<DataItem>> {
        return Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = false
            ),
            initialKey = null,
            remoteMediator = GroupMemberRemoteMediator(
                groupDataSource,
                userRepository,
                remoteDataSource,
                dispatcher,
                groupId,
                initialState,
                forceRefresh
            ),
            pagingSourceFactory = {
                when (initialState) {
                    is GroupMembersState.SearchMembers -> groupDataSource.pagedGroupSearch(
                        groupId,
                        initialState.searchKey
                    )
                    // Matched by equality against the Initial singleton. The Loading state from
                    // adminsOnly falls through to the else branch, which lists only OWNER and
                    // MODERATOR users.
                    GroupMembersState.MembersListState.Initial.INSTANCE -> groupDataSource.pagedGroupMemberships(
                        groupId
                    )

                    else -> groupDataSource.getGroupUsersPagingSource(
                        groupId, listOf(
                            UserRoleType.OWNER,
                            UserRoleType.MODERATOR
                        )
                    )
                }
            }
        ).flow.map { pagingData ->
            pagingData.map {
                // Each local row becomes a MemberItem built from its user and role, keeping the
                // row's selection flag.
                MemberItem(Friend.fromUser(it.user, it.role), it.contactValueSelected, it.role)
            }
        }
    }

    /**
     * deletes all the saved group members within a group
     */
    suspend fun clearGroupMembers(groupId: Long) {
        // Removes the stored members of only this group, which leaves the other groups' cached
        // members in place.
        groupDataSource.clearGroupMembers(groupId)
    }
}
