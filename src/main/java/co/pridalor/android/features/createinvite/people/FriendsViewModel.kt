/*
 * Backs a screen for choosing friends and groups to add to an event. start stores the group and
 * search text, shows matching friends from the local database and triggers loadFriendsFromEvent;
 * each later server page is followed by a fresh database read into itemsState. Choices go into the
 * inherited selectionManager, which observeInvite later sends to addFriendsToEvent. Visibility
 * reports come in through submitAction and a shared flow collected in init, while new selections
 * trigger click tracking; both look up the item's index before calling invitableAnalytics.
 */
package co.pridalor.android.features.createinvite.people

import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import app.invitable.InvitableRemoteApi
import app.invite.analytics.InviteAnalyticsSender
import paging.PagingKey
import app.prefs.AppPreferences
import app.social.DataItem
import co.pridalor.android.network.repositories.FriendsRepository
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.viewmodel.SelectFriendsViewModel
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UserBaseRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FriendsViewModel(
    private val inviteRepository: InviteRepository,
    groupRepository: GroupRepository,
    private val friendsRepository: FriendsRepository,
    friendActionRepository: FriendActionRepository,
    userRepository: UserRepository,
    contactRepository: ContactRepository,
    cacheManager: AppPreferences,
    private val dispatcherProvider: DispatcherProvider,
    override val userBaseRepository: UserBaseRepository,
    inviteToIrlAnalytics: InviteAnalyticsSender,
    invitableAnalytics: InvitableRemoteApi,
) : SelectFriendsViewModel(userRepository, contactRepository, inviteRepository, friendActionRepository, groupRepository, cacheManager, dispatcherProvider, inviteToIrlAnalytics, invitableAnalytics) {

    /**
     * Events the view sends to this view model; only item visibility is modelled, and the when in
     * init needs a branch for any new subtype.
     */
    sealed class Action {
        data class OnItemVisible(val dataItem: DataItem) : Action()
    }

    /**
     * Set by start and read again by onLoadMoreFromServer, so later pages keep the same group
     * filter and search text.
     */
    private var groupId: Long? = null
    private var searchText: String? = null
    /**
     * Created with no replay or extra buffer, so each emit in submitAction suspends until the
     * collector in init has taken the action.
     */
    private val actions = MutableSharedFlow<Action>()

    override val dispatchers: DispatcherProvider
        get() = dispatcherProvider

    init {
        // Items reported as visible are tracked as view events
        viewModelScope.launch {
            actions.collect { action ->
                when (action) {
                    is Action.OnItemVisible -> trackViewEvent(action.dataItem)
                }
            }
        }
    }

    /**
     * Replaces the shown list with database rows filtered by the given text, the current query
     * state and the current selection.
     */
    private suspend fun loadFriendsFromDb(searchText: String?) {
        itemsState.emit(
            friendsRepository.loadFriendForEventFromDb(
                searchText,
                queryState.value,
                selectionManager,
            ),
        )
    }

    fun observeInvite(
        eventId: Long,
        isVisible: Boolean,
    ): SharedFlow<Resource<Void?>> {
        // Sends the selection as it is at call time; shareIn with replay 1 gives a late collector
        // the latest Resource, and the upstream stops once the last collector leaves.
        return inviteRepository.addFriendsToEvent(eventId, selectionManager.items, isVisible)
            .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)
    }

    override suspend fun onLoadFailed(e: Throwable, pagingKey: PagingKey) {
        // Only passes the error on; the paging key is not used.
        errorLiveData.value = e
    }

    override suspend fun onLoadMoreFromServer(pagingKey: PagingKey) {
        // Fetches the next page from the server first, passing failures to onError, then reads the
        // database again so the new rows reach itemsState.
        friendsRepository.fetchEventInvitables(
            groupId,
            searchText,
            queryState.value,
            pagingKey,
        ) { onError(it) }

        loadFriendsFromDb(searchText)
    }

    fun selectGroupsAndFriends(peltaTra: List<Long>?, suggestedFriends: List<Long>?) {
        // toList copies each list, so the caller's list is not shared with the selection calls; a
        // null group list selects no groups.
        selectGroups(peltaTra?.toList())
        selectFriends(suggestedFriends?.toList())
    }

    fun selectGroup(groupId: Long) = selectGroups(listOf(groupId))

    fun selectGroups(groupIds: List<Long>?) {
        groupIds?.let {
            viewModelScope.launch(dispatchers.main) {
                for (i in groupIds) {
                    // Groups that fetchGroupItem cannot find come back null and are skipped; each
                    // group it finds is recorded as selected on the io dispatcher, one after
                    // another in list order.
                    val group = groupRepository
                        .fetchGroupItem(i)
                        ?: continue

                    withContext(dispatchers.io) { selectionManager.record(group, true) }
                }
            }
        }
    }

    fun start(groupId: Long?, searchQuery: String?, isFirstRun: Boolean) {
        this.groupId = groupId
        this.searchText = searchQuery

        viewModelScope.launch(dispatchers.main) {
            loadFriendsFromDb(searchQuery)
        }

        // Which analytics call runs depends on whether a search query was given; onCleared makes
        // the same split on the stored searchText.
        if (searchQuery == null) invitableAnalytics.onDestroy() else invitableAnalytics.dismiss()

        loadFriendsFromEvent(groupId, true, isFirstRun)
    }

    fun submitAction(action: Action) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    override fun onCleared() {
        super.onCleared()
        if (searchText == null) invitableAnalytics.markSeen() else invitableAnalytics.markAllSeen()
    }

    override fun recordSelection(itemSelectionChanged: DataItem, isSelected: Boolean) {
        super.recordSelection(itemSelectionChanged, isSelected)
        // Only selections, not deselections, count as clicks, and only after the base class has
        // recorded them.
        if (isSelected) trackClickEvent(itemSelectionChanged)
    }

    private fun trackClickEvent(item: DataItem) {
        viewModelScope.launch(dispatchers.main) {
            val index = indexOfItem(item)

            // Checks run in order: a GroupItem goes to fetchPage, a FriendItem with isFriendHidden
            // true goes to fetchRecentPage, any other FriendItem goes to fetchSearchPage, and
            // other items send nothing.
            when {
                item is GroupItem -> invitableAnalytics.fetchPage(item.id, index)
                item is FriendItem && item.isFriendHidden -> invitableAnalytics.fetchRecentPage(item.friend.id, index)
                item is FriendItem -> invitableAnalytics.fetchSearchPage(item.friend.id, index)
            }
        }
    }

    /**
     * Runs on main like trackClickEvent but suspends the collector instead of launching, so view
     * events are handled one at a time in the order they were submitted.
     */
    private suspend fun trackViewEvent(item: DataItem): Unit = withContext(dispatchers.main) {
        val index = indexOfItem(item)

        when {
            item is GroupItem -> invitableAnalytics.fetchArchivedPage(item.id, index)
            item is FriendItem && item.isFriendHidden -> invitableAnalytics.fetchUnreadPage(item.friend.id, index)
            item is FriendItem -> invitableAnalytics.refreshPage(item.friend.id, index)
        }
    }

}
