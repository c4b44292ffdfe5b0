/*
 * Loads group invite candidates from the local database, with a header row prepended, into
 * itemsState, and lets the user search among the items already selected. Each selection change
 * updates a local copy of the selected items, which itemsState2 republishes for that search, and
 * passes the change on to the base class. The UI sends Action values through submitAction. The
 * collector in init handles them one at a time and turns them into NavigationEvent emissions or
 * analytics calls. start must run first, because it stores the group id and search text that
 * inviting and paging read later.
 */
package co.pridalor.android.features.group.invitemembers

import app.invite.analytics.InviteAnalyticsSender
import androidx.lifecycle.viewModelScope
import app.prefs.AppPreferences
import co.pridalor.android.R
import co.pridalor.android.domain.usecases.AddMembersToGroupUseCase
import co.pridalor.android.network.repositories.FriendsRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.viewmodel.SearchableItems
import co.pridalor.android.viewmodel.SelectFriendsViewModel
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.UserBaseRepository
import viewmodel.SearchableItemsQueryProperty
import dispatchers.DispatcherProvider
import app.invitable.InvitableRemoteApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.social.DataItem
import paging.PagingKey
import appsupport.ResourceProvider
import app.chat.model.ItemConverter
import app.ui.items.HeaderItem

class InviteMembersViewModel(
    private val friendsRepository: FriendsRepository,
    userRepository: UserRepository,
    contactRepository: ContactRepository,
    inviteRepository: InviteRepository,
    groupRepository: GroupRepository,
    friendActionRepository: FriendActionRepository,
    cacheManager: AppPreferences,
    dispatcherProvider: DispatcherProvider,
    override val userBaseRepository: UserBaseRepository,
    private val addMembersToGroupUseCase: AddMembersToGroupUseCase,
    private val resources: ResourceProvider,
    inviteToIrlAnalytics: InviteAnalyticsSender,
    invitableAnalytics: InvitableRemoteApi
) : SelectFriendsViewModel(
    userRepository,
    contactRepository,
    inviteRepository,
    friendActionRepository,
    groupRepository,
    cacheManager,
    dispatcherProvider,
    inviteToIrlAnalytics,
    invitableAnalytics
) {


    /**
     * Exposes the same provider that is passed to the base constructor.
     */
    override val dispatchers: DispatcherProvider = dispatcherProvider

    companion object {
        // Number of selected members shown as chips
        const val MAX_ITEMS = 3
    }

    override val isSelectAllEnabled: Boolean
        get() = true

    /**
     * Set only by start. While it is null, inviteMembersAndGoToDetail returns without adding
     * members or emitting any event.
     */
    private var groupId: Long? = null
    private var searchText: String? = null
    /**
     * Holds a copy made with toList of the mutable list below, so later in-place edits to items
     * never change a value the flow has already emitted.
     */
    private val itemsState2 = MutableStateFlow<List<DataItem>>(emptyList())
    private var items = mutableListOf<DataItem>()

    /**
     * With no replay, an action emitted while no collector is subscribed is dropped. The collector
     * is started in init, which runs after this field is initialised.
     */
    private val actionChannel = MutableSharedFlow<Action>()

    /**
     * With no replay or buffer, emit suspends until every subscriber has received the event, and
     * events emitted while nobody collects are lost.
     */
    private val navigationChannel = MutableSharedFlow<NavigationEvent>()

    /**
     * Searches only the local list of selected items, not the loaded candidate list.
     */
    private val searchSelectedFriends = object : SearchableItems {
        override var query: String by SearchableItemsQueryProperty("", null)
        override var isSearching = false
        override val queryFlow = MutableStateFlow("")
        override val queryBinding = this@InviteMembersViewModel.queryBinding

        override val emptyItems: Flow<List<DataItem>>
            get() = itemsState2

        // Ignores the emitted value and filters the current items list again each time itemsState2
        // changes.
        override fun getSearchItems(query: String): Flow<List<DataItem>> {
            return itemsState2.map {
                items.searchItems(query)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        invitableAnalytics.stopSync()
    }

    /**
     * Launches on the io dispatcher and returns at once. The position is indexOfItem minus one, so
     * an item found at index 1 reports 0. Hidden friends go to fetchRecentPage and all others to
     * fetchSearchPage.
     */
    private fun trackClickEvent(item: FriendItem) {
        viewModelScope.launch(dispatchers.io) {
            val position = indexOfItem(item) - 1
            if (item.isFriendHidden) {
                invitableAnalytics.fetchRecentPage(item.friend.id, position)
            } else {
                invitableAnalytics.fetchSearchPage(item.friend.id, position)
            }
        }
    }

    /**
     * Unlike trackClickEvent this suspends, so the action collector waits for it before it handles
     * the next action.
     */
    private suspend fun trackViewEvent(item: FriendItem) {
        withContext(dispatchers.io) {
            val position = indexOfItem(item) - 1
            if (item.isFriendHidden) {
                invitableAnalytics.fetchUnreadPage(item.friend.id, position)
            } else {
                invitableAnalytics.refreshPage(item.friend.id, position)
            }
        }
    }

    /**
     * Splits the selection by isUser. For example, selected users 1 and 2 plus contact 9 give user
     * ids [1, 2] and contact ids [9].
     */
    private suspend fun emitNavigateToCreateGroup() {
        val selectedContactIds = arrayListOf<Long>()
        val selectedUserIds = arrayListOf<Long>()

        getSelectedFriends().forEach {

            if (it.isUser) {
                selectedUserIds.add(it.id)
            } else {
                selectedContactIds.add(it.id)
            }
        }
        navigationChannel.emit(
            NavigationEvent.NavigateToCreateGroup(
                selectedUserIds,
                selectedContactIds
            )
        )
    }

    private suspend fun emitNavigateToGroupDetailEdit() {
        navigationChannel.emit(NavigationEvent.NavigateToGroupDetailEdit(getSelectedFriends()))
    }

    /**
     * Keeps the order of selectionManager.items. A GroupItem adds its source friend only when
     * isMultipleSelect is true and the source is non-null. Items of any other type are skipped.
     */
    private fun getSelectedFriends(): ArrayList<Friend> {
        val result = arrayListOf<Friend>()
        for (item in selectionManager.items) {
            when (item) {
                is FriendItem -> result.add(item.friend)
                is GroupItem -> {
                    if (item.isMultipleSelect) {
                        val source = item.getFriendSource()
                        if (source != null) {
                            result.add(source.friend)
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * A failure from the use case becomes a ShowError event instead of being thrown, so the action
     * collector in init keeps running.
     */
    private suspend fun inviteMembersAndGoToDetail() {
        try {
            val members = getSelectedFriends()
            val id = groupId ?: return
            addMembersToGroupUseCase.doWork(
                AddMembersToGroupUseCase.Params(
                    groupId = id,
                    friends = members
                )
            )
            navigationChannel.emit(NavigationEvent.NavigateToGroupDetail(id))
        } catch (e: Throwable) {
            navigationChannel.emit(NavigationEvent.ShowError(e))
        }
    }

    /**
     * Matches the item by equality. If it is not found, the list is left unchanged but is still
     * republished.
     */
    private fun updateItemSelection(item: DataItem, selected: Boolean) {
        val index = items.indexOf(item)
        if (index >= 0) {
            items[index] = ItemConverter.withChecked(items[index], selected)
        }
       itemsState2.value = items.toList()
    }

    /**
     * This local items list shadows the field of the same name, so the loaded list reaches only
     * itemsState and leaves the search list untouched.
     */
    private suspend fun loadFriendsFromDb(query: String?) {
        val items = friendsRepository.loadFriendForGroupsFromDb(
            query,
            queryState.value,
            selectionManager
        ).toMutableList()

        // Puts the subheading at index 0, ahead of every loaded item.
        items.add(0, HeaderItem(resources.getString(R.string.invite_people_subheading), null, null, true))

        itemsState.emit(items)
    }

    /** Clears the search query and rebuilds the local item list from the current selection,
     * with every item marked as checked.
     */
    fun resetSelection() {
        searchSelectedFriends.query = ""
        // Every item is rebuilt with checked set to true, because selectionFlow holds only
        // selected items.
        items = selectionFlow.value.map {
            ItemConverter.withChecked(
                it,
                true
            )
        }.toMutableList()
        itemsState2.value = items.toList()
    }

    /**
     * The database load runs on io at the same time as loadFriendsFromEvent. The suggested
     * creation type excludes users from that event load.
     */
    fun start(
        showProgress: Boolean = true,
        creationType: InviteMembersFragment.Companion.GroupCreationType = InviteMembersFragment.Companion.GroupCreationType.SUGGESTED,
        query: String? = null,
        groupId: Long? = null
    ) {
        this.groupId = groupId
        this.searchText = query
        viewModelScope.launch(dispatchers.io) {
            loadFriendsFromDb(query)
        }
        invitableAnalytics.onResume()
        loadFriendsFromEvent(
            null,
            showProgress = showProgress,
            includeUsers = !creationType.isSuggested()
        )
    }

    fun getSearchItems(): SearchableItems {
        return searchSelectedFriends
    }

    /**
     * Returns the shared flow typed as Flow, so callers can collect but cannot emit.
     */
    fun getNavigationEvents(): Flow<NavigationEvent> {
        return navigationChannel
    }

    /**
     * Launches a coroutine so that callers do not have to suspend while emit waits for the
     * collector.
     */
    fun submitAction(action: Action) {
        viewModelScope.launch {
            actionChannel.emit(action)
        }
    }

    /**
     * Fetch errors are passed to onError through the callback. The database reload runs afterwards
     * either way, so the list shows whatever the fetch stored.
     */
    override suspend fun onLoadMoreFromServer(pagingKey: PagingKey) {
        friendsRepository.fetchGroupInvitables(
            groupId,
            searchText,
            queryState.value,
            pagingKey
        ) { t ->
            onError(t)
        }

        loadFriendsFromDb(searchText)
    }

    override suspend fun onLoadFailed(error: Throwable, pagingKey: PagingKey) {
        // Nothing to do here
    }

    /**
     * The local list is updated before the base class records the change. Click tracking fires
     * only when a FriendItem becomes selected, never on deselect.
     */
    override fun recordSelection(itemSelectionChanged: DataItem, selected: Boolean) {
        updateItemSelection(itemSelectionChanged, selected)
        super.recordSelection(itemSelectionChanged, selected)

        if (selected && itemSelectionChanged is FriendItem) {
            trackClickEvent(itemSelectionChanged)
        }
    }

    sealed class Action {
        object EditGroupDetails : Action()
        object InviteAndGoToDetail : Action()
        object CreateGroupWithSelected : Action()

        /**
         * Equality and hashCode depend only on item, so two visibility actions for equal items
         * compare equal.
         */
        class OnPersonVisible(val item: FriendItem) : Action() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as OnPersonVisible

                if (item != other.item) return false

                return true
            }

            override fun hashCode(): Int {
                return item.hashCode()
            }

            override fun toString(): String {
                return "OnPersonVisible(item=$item)"
            }

        }
    }

    sealed class NavigationEvent {
        data class NavigateToGroupDetailEdit(
            val selectedUsersAndContacts: ArrayList<Friend>
        ) : NavigationEvent()

        data class NavigateToGroupDetail(val groupId: Long) : NavigationEvent()

        data class ShowError(
            val error: Throwable
        ) : NavigationEvent()

        data class NavigateToCreateGroup(
            val selectedUserIds: List<Long>,
            val selectedContactIds: List<Long>
        ) : NavigationEvent()
    }

    /**
     * Handles actions one after another in the order they arrive. A slow invite request therefore
     * delays every action queued after it.
     */
    init {
        viewModelScope.launch {
            actionChannel.collect {
                when (it) {
                    Action.EditGroupDetails -> emitNavigateToGroupDetailEdit()
                    Action.InviteAndGoToDetail -> inviteMembersAndGoToDetail()
                    Action.CreateGroupWithSelected -> emitNavigateToCreateGroup()
                    is Action.OnPersonVisible -> trackViewEvent(it.item)
                }
            }
        }
    }

    /**
     * Chips show at most MAX_ITEMS FriendItems, and moreCount counts every selected item without a
     * chip, GroupItems included. Example: 5 selected, all FriendItems, gives 3 chips and
     * moreCount 2; 2 FriendItems plus 3 GroupItems gives 2 chips and moreCount 3.
     */
    val state: StateFlow<InviteMembersState> = selectionFlow.map { items ->
        val isMemberChipShown = items.isNotEmpty()

        val maxItems = MAX_ITEMS.coerceAtMost(items.size)
        val selectedMembers = items.filterIsInstance<FriendItem>()
        // The second cap keeps subList within bounds. With three GroupItems selected, maxItems is
        // 3 but selectedMembers is empty, so this is subList(0, 0) and moreCount is 3.
        val memberSize = selectedMembers.subList(0, maxItems.coerceAtMost(selectedMembers.size))
        // memberSize never exceeds items.size, so moreCount is zero or positive.
        val moreCount = if (items.size > memberSize.size) items.size - memberSize.size else 0

        InviteMembersState(
            isMemberChipShown = isMemberChipShown,
            selectedMembers = memberSize,
            moreCount = moreCount
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, InviteMembersState())

    /**
     * These defaults are the initial value given to stateIn, so chips stay hidden until
     * selectionFlow emits a non-empty list.
     */
    data class InviteMembersState(
        val isMemberChipShown: Boolean = false,
        val selectedMembers: List<FriendItem> = emptyList(),
        val moreCount: Int = 0
    )
}
