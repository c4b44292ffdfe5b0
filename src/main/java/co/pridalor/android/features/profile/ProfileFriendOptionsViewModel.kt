/*
 * Builds the rows of a friend options sheet from the UserOptionsScope it is given, and changes
 * moderator roles for people-list members. setScope must run first: it stores the scope and copies
 * the scope's friend item, friend, contact item or list id into fields. getOptions then reads
 * those fields to pick a FriendSheetItems builder. setModerator starts a background coroutine that
 * calls a role source and reports loading, success and errors as ViewState values on stateFlow.
 */
package co.pridalor.android.features.profile

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.android.util.ContactsListHelper
import app.chat.getSimpleClassName
import app.social.DataItem
import app.userrole.UserRoleLocalSource
import app.userrole.UserRoleRemoteSource
import appsupport.ResourceProvider
import co.pridalor.android.R
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.permission.domain.entities.PermissionState
import co.pridalor.android.view_objects.sheets.advanced.AdvancedSheetItem
import com.pridalor.core.domain.entity.UserRoleEntityType
import com.pridalor.core.domain.entity.UserRoleType
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.Friend
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import friend.sheet.FriendSheetItems
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class ProfileFriendOptionsViewModel(
    private val resources: ResourceProvider,
    private val userRepository: UserRepository,
    private val setEntityRoleUseCase: UserRoleLocalSource,
    private val revokeEntityRoleUseCase: UserRoleRemoteSource,
    private val dispatcherProvider: DispatcherProvider
) : IRLViewModel() {

    /**
     * Null until setScope runs; while it is null, getOptions returns an empty list and
     * setModerator only logs a warning.
     */
    private var scope: UserOptionsScope? = null

    /**
     * Set by every scope branch of applyScope except PeopleListContact; fields that a branch does
     * not set keep whatever an earlier setScope call left in them.
     */
    var friendItem: FriendItem? = null
        private set
    /**
     * Only GroupScope, MemberDetailScope and SuggestedUserScope set this, so the builders that
     * read it can receive null or a friend from an earlier scope.
     */
    private var friend: Friend? = null

    /**
     * Set only by the two people-list scopes, from their listId.
     */
    var groupId: Long? = null
        private set

    /**
     * FriendSheetItems builds a new item on each read; nothing is cached.
     */
    val advancedSheetItem: AdvancedSheetItem
        get() = FriendSheetItems.INSTANCE.createAddToGroupsItem(resources)

    /**
     * Created with no replay and no buffer, so a ViewState emitted while nothing collects
     * stateFlow is dropped; collectors must subscribe before setModerator to see the loading, exit
     * and error states.
     */
    private val state: MutableSharedFlow<ViewState> = MutableSharedFlow()
    val stateFlow: SharedFlow<ViewState>
        get() = state

    /**
     * Picks the row builder by the type of the current scope; a null scope or an unlisted scope
     * type gives an empty list.
     */
    fun getOptions(): ArrayList<DataItem> {
        return scope?.let {
            when (it) {
                is UserOptionsScope.ProfileScope -> {
                    buildProfileOptions()
                }
                is UserOptionsScope.GroupScope -> {
                    // GroupScope shows only placeholder rows, filled by ContactsListHelper with
                    // the placeholder tile layout and the arguments 20 and 0.
                    ArrayList<DataItem>().also { items ->
                        ContactsListHelper.addPlaceholderRows(items, R.layout.placeholder_tile_item, 20, 0)
                    }
                }
                is UserOptionsScope.MemberDetailScope -> {
                    buildMemberDetailOptions()
                }
                is UserOptionsScope.SuggestedUserScope -> {
                    buildSuggestedUserOptions()
                }
                is UserOptionsScope.PeopleListUser -> {
                    buildPeopleListOptions(it.isOwnerOfList, it.isFromEvent, it.permission)
                }
                is UserOptionsScope.PeopleListContact -> {
                    // Reads contactItem rather than friendItem, because applyScope stores a
                    // PeopleListContact's item there.
                    FriendSheetItems.INSTANCE.getProfileSheetItems(resources, contactItem?.friend, it.isOwnerOfList, it.isFromEvent, it.permission)
                }
                else -> {
                    arrayListOf()
                }
            }
        } ?: ArrayList()
    }

    /**
     * Copies the scope's data into the fields right away, so the next getOptions call reflects the
     * new scope.
     */
    fun setScope(scope: UserOptionsScope) {
        this.scope = scope
        applyScope(scope)
    }

    private fun applyScope(scope: UserOptionsScope) {
        when(scope) {
            is UserOptionsScope.GroupScope -> {
                friendItem = scope.friendItem
                friend = scope.friendItem.friend
            }
            is UserOptionsScope.MemberDetailScope -> {
                friendItem = scope.friendItem
                friend = scope.friendItem.friend
            }
            is UserOptionsScope.PeopleListContact -> {
                contactItem = scope.friendItem
                groupId = scope.listId
            }
            is UserOptionsScope.PeopleListUser -> {
                friendItem = scope.friendItem
                groupId = scope.listId
            }
            is UserOptionsScope.ProfileScope -> {
                friendItem = scope.friendItem
            }
            is UserOptionsScope.SuggestedUserScope -> {
                friendItem = scope.friendItem
                friend = scope.friendItem.friend
            }
            else -> {
            }
        }
    }

    /**
     * Uses the friend inside friendItem, not the friend field, which ProfileScope never sets.
     */
    private fun buildProfileOptions(): ArrayList<DataItem> {
        return friendItem?.let {
            FriendSheetItems.INSTANCE.getFriendSheetItems(resources, it.friend)
        } ?: ArrayList()
    }

    private fun buildSuggestedUserOptions(): ArrayList<DataItem> {
        return FriendSheetItems.INSTANCE.getMinimalFriendItems(resources, friend)
    }

    private fun buildPeopleListOptions(
        isOwnerOfList: Boolean,
        isFromEvent: Boolean,
        permission: PermissionState
    ): ArrayList<DataItem> {
        return FriendSheetItems.INSTANCE.getProfileSheetItems(resources, friendItem?.friend, isOwnerOfList, isFromEvent, permission)
    }

    private fun buildMemberDetailOptions(): ArrayList<DataItem> {
        return FriendSheetItems.INSTANCE.getBasicFriendItems(resources, friend)
    }

    /**
     * States emitted by the moderator update: a loading state first, then either one exit state or
     * ShowError.
     */
    sealed class ViewState {
        data class ShowError(val throwable: Throwable): ViewState()
        data class LoadingForModeratorUpdate(val isModerator: Boolean): ViewState()
        data class ExitOnMakeMemberAsModerator(val groupId: Long, val friend: FriendItem): ViewState()
        data class ExitOnRemoveMemberAsModerator(val groupId: Long, val friend: FriendItem): ViewState()
    }

    /**
     * Set only for PeopleListContact scopes and read by getOptions for that scope.
     */
    var contactItem: FriendItem? = null
        private set

    /**
     * Only a PeopleListUser scope supports this; any other scope, or a null one, just logs a
     * warning and emits nothing.
     */
    fun setModerator(friend: Friend, isModerator: Boolean) {
        (scope as? UserOptionsScope.PeopleListUser)?.let {
            updatePeopleListModerator(friend, isModerator, it)
        } ?: run {
            Log.w(this.getSimpleClassName(), "Not implemented functionality!")
        }
    }

    private fun updatePeopleListModerator(friend: Friend, isModerator: Boolean, user: UserOptionsScope.PeopleListUser) {
        // The role change targets events when the people list came from an event, and groups
        // otherwise.
        val entityType = if (user.isFromEvent) UserRoleEntityType.EVENTS else UserRoleEntityType.GROUPS
        viewModelScope.launch(dispatcherProvider.background()) {
            // Emitted before the role call so collectors can show progress for the requested
            // direction.
            state.emit(ViewState.LoadingForModeratorUpdate(isModerator))
            // Granting calls setEntityRoleUseCase and revoking calls revokeEntityRoleUseCase; both
            // receive the friend's id, the scope's listId and the MODERATOR role.
            val result = if (isModerator) {
                setEntityRoleUseCase.updateUserRole(friend.id, user.listId, UserRoleType.MODERATOR, entityType)
            } else {
                revokeEntityRoleUseCase.updateUserRole(friend.id, user.listId, UserRoleType.MODERATOR, entityType)
            }
            // On success the exit state carries the scope's friendItem and listId, not the friend
            // argument.
            if (result.isSuccess) {
                emitModeratorUpdate(user.friendItem, isModerator, user.listId)
            }
            // When the result holds an exception, ShowError carries it; in that case the loading
            // state is followed only by this error.
            result.exceptionOrNull()?.let {
                state.emit(ViewState.ShowError(it))
            }
        }
    }

    /**
     * Chooses the exit state by direction; for example, isModerator true with groupId 7 emits
     * ExitOnMakeMemberAsModerator(7, friendItem).
     */
    private suspend fun emitModeratorUpdate(friendItem: FriendItem, isModerator: Boolean, groupId: Long) {
        val value = if (isModerator) {
            ViewState.ExitOnMakeMemberAsModerator(groupId, friendItem)
        } else {
            ViewState.ExitOnRemoveMemberAsModerator(groupId, friendItem)
        }
        state.emit(value)
    }
}
