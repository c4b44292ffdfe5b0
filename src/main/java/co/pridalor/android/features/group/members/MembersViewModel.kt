/*
 * Backs a group members screen. loadMembers stores the group id, options and flag bits, then
 * returns a cold flow that loads the group, the caller's creator status, permissions and the group
 * item, and may fetch invite suggestions. searchMembers builds paged member results from the
 * repository and caches them per query. Member actions pass the stored groupId to GroupRepository
 * and return LiveData of the result, so loadMembers must run first or groupId!! throws. Suggestion
 * refreshes notify observers through groupIdLiveData, and paging load states can switch the invite
 * section on.
 */
package co.pridalor.android.features.group.members

import app.pelratec.PelraTecView
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.extensions.isEmailOrPhone
import com.pridalor.core.extensions.isRefreshError
import com.pridalor.core.extensions.isRefreshLoading
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.current.Organization
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import com.pridalor.ui.viewmodel.IRLViewModel
import app.chat.hasFlag
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import app.util.LogUtils.error
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import kotlinx.coroutines.flow.filterNotNull
import permissions.PermissionRepository
import app.invite.analytics.InviteAnalyticsSender
import androidx.paging.CombinedLoadStates as PagingLoadStates
import dispatchers.DispatcherProvider
import app.social.DataItem

class MembersViewModel constructor(
    private val context: Context,
    override val userRepository: UserRepository,
    override val contactRepository: ContactRepository,
    override val groupRepository: GroupRepository,
    override val friendActionRepository: FriendActionRepository,
    private val dispatcherProvider: DispatcherProvider,
    override val inviteRepository: InviteRepository,
    override val contextSource: PelraTecView,
    override val userBaseRepository: UserBaseRepository,
    private val permissionRepository: PermissionRepository,
    override val analytics: InviteAnalyticsSender,
) : IRLViewModel(),
    UserViewModel,
    IContactViewModel,
    ProfileFollowingOptionsExecutor {

    companion object {}

    override val scope: CoroutineScope
        get() = viewModelScope
    override val dispatchers: DispatcherProvider
        get() = dispatcherProvider
    /**
     * Nulls are dropped, so collectors see a current user only once one is stored.
     */
    override val currentUserFlow get() = userRepository.observeCurrentUser().filterNotNull()
    override val events: MutableStateFlow<ContactsState> = MutableStateFlow(ContactsState.IdleState.INSTANCE)

    private val groupIdData: MutableLiveData<Long> = MutableLiveData()
    /**
     * Receives the current time in milliseconds after each successful suggestion fetch, not a
     * group id, so every refresh is a new value for observers.
     */
    val groupIdLiveData: LiveData<Long> = groupIdData

    private var emptyQuery = ""

    /**
     * Evaluated once, on first read; a later loadMembers call with different bits does not change
     * the cached value.
     */
    val showPeopleToInvite by lazy { pageSize.hasFlag(4) }

    var isCreator = false
        private set

    private val inviteVisible = MutableLiveData<Boolean>(false)
    val inviteVisibleLive: LiveData<Boolean> = inviteVisible

    var groupId: Long? = null
        private set

    var groupItem: GroupItem? = null
    var group: Group? = null

    var requestToJoin: Boolean = false

    private var organization: Organization? = null

    private var showOrganization: Boolean = false

    var permissionState: PermissionState? = null

    private var queryString: String? = null

    private var searchResults: Flow<PagingData<DataItem>>? = null

    // Bit flags: 4 shows people to invite, 8 includes organization connections
    private var pageSize: Int = 4

    /**
     * Fetches suggestions only while groupItem is non-null, then signals groupIdData. Failures are
     * logged and posted to errorLiveData rather than thrown, so a caller such as initData carries
     * on.
     */
    private suspend fun fetchSuggestionFromServer() {
        try {
            showLoading()
            groupItem?.let { groupRepository.fetchSuggestions(it) }
            groupIdData.postValue(System.currentTimeMillis())
            hideLoading()
        } catch (e: Throwable) {
            error("fetchSuggestionFromServer", e.message, e)
            errorLiveData.postValue(e)
        } finally {
            hideLoading()
        }
    }

    /**
     * Passes the friend to addMemberFromGroupLiveData for the stored group, and throws if
     * loadMembers has not set groupId.
     */
    fun sendFriendRequest(friendItem: FriendItem): LiveData<Resource<Void>> {
        return groupRepository.addMemberFromGroupLiveData(
            coroutineContext,
            groupId!!,
            friendItem
        )
    }

    /**
     * Sends only the friend's id to inviteFriendToGroupLiveData for the stored group.
     */
    fun cancelFriendRequest(friendItem: FriendItem): LiveData<Resource<Void>> {
        return groupRepository.inviteFriendToGroupLiveData(
            coroutineContext,
            groupId!!,
            friendItem.friend.id
        )
    }

    /**
     * Only ever sets inviteVisible to true. For example, inServer true with a refresh that is
     * neither loading nor failed shows the invite section. A loading or failed refresh, or any
     * call with inServer false, leaves the value as it was.
     */
    fun updateLoadState(loadState: PagingLoadStates, inServer: Boolean) {
        when {
            loadState.isRefreshLoading() && inServer -> {}
            !loadState.isRefreshError() && inServer ->
                inviteVisible.value = true

            else -> {
            }
        }
    }

    /**
     * Only stores state. Nothing is fetched until the returned flow is collected, and that work
     * runs on the io dispatcher.
     */
    fun loadMembers(
        groupId: Long,
        showOrganization: Boolean,
        organization: Organization?,
        pageSize: Int,
    ): Flow<Resource<*>> {
        this.groupId = groupId
        this.showOrganization = showOrganization
        this.organization = organization
        this.pageSize = pageSize
        return initData().flowOn(dispatcherProvider.io)
    }

    /**
     * Removes the friend from the stored group through removeMemberFromGroup.
     */
    fun blockFriend(friendItem: FriendItem): LiveData<Resource<Void>> {
        return groupRepository.removeMemberFromGroup(
            coroutineContext,
            groupId!!,
            friendItem
        )
    }

    fun searchMembers(queryString: String, inServer: Boolean): Flow<PagingData<DataItem>> {
        val results = searchResults
        // The cache key is the query text alone, so a repeat call with the same text but a
        // different inServer returns the earlier flow.
        return if (queryString == this.queryString && results != null) {
            results
        } else {
            this.queryString = queryString
            val isEmailOrPhone = queryString.isEmailOrPhone(context)

            groupRepository.getGroupMemberSource(
                groupId,
                queryString,
                showPeopleToInvite,
                isEmailOrPhone,
                pageSize.hasFlag(8),
                inServer
            ).apply { searchResults = this }
        }
    }

    /**
     * Emits once: Resource.loading after every load has finished, or Resource.error with the
     * caught throwable. A failure in any step before the suggestion fetch skips the steps after
     * it.
     */
    private fun initData(): Flow<Resource<*>> {
        return flow {
            try {
                group = groupRepository.getGroup(groupId)

                requestToJoin = group?.irlGroup?.isRequestToJoin == true
                isCreator = userRepository.isUserStored(group?.creator)

                // With a null groupId, permissionState is left unchanged and groupItem becomes
                // null, which makes the later suggestion fetch do nothing.
                groupItem = groupId?.let {
                    permissionState = permissionRepository.getGroupPermission(it, null)
                    groupRepository.fetchGroupData(it, false)
                    groupRepository.fetchGroupItem(it)
                }

                // If this is the first read of the lazy flag, it is taken from the pageSize set by
                // loadMembers.
                if (showPeopleToInvite) {
                    fetchSuggestionFromServer()
                }
                emit(Resource.loading<Any?>())
            } catch (e: Throwable) {
                error("initData", e.message, e)
                emit(Resource.error<Any?>(e))
            }
        }
    }

    // An invited contact changes the list: it is loaded again.
    override fun markContactInvited() = reloadData()

    /**
     * Runs the suggestion fetch in viewModelScope, so it is cancelled when the view model is
     * cleared; errors arrive through errorLiveData.
     */
    fun reloadData() {
        viewModelScope.launch {
            fetchSuggestionFromServer()
        }
    }

}
