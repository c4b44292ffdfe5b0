/*
 * Abstract view model for a friend picker that merges loaded items, the current selection and two
 * loading flags into one list for display. Every checked or unchecked row goes through
 * recordSelection into selectionManager, whose selection flow makes the combined list recompute
 * its checked states. Nothing loads until loadFriendsFromEvent runs: it loads the invite in the
 * background, pages in more items, and then starts a collector that calls refresh on each new
 * search query. The companion functions filter and search item lists by friend, group or
 * permission type, ignoring diacritics.
 */
package co.pridalor.android.viewmodel

import app.invite.analytics.InviteAnalyticsSender
import androidx.lifecycle.viewModelScope
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.people.SelectFriendsNavigator
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.permission.domain.entities.PermissionItem
import com.pridalor.core.extensions.containsIgnoreDiacritics
import com.pridalor.core.extensions.removeDiacritics
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.items.EmptyItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import com.pridalor.ui.viewmodel.IRLViewModel
import contacts.SelectedFriends
import dispatchers.DispatcherProvider
import app.invitable.InvitableRemoteApi
import app.friends2.FriendDataToInvite
import app.social.DataItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import com.pridalor.core.model.user.current.CurrentUser
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.friends.injection.FriendSelectionListener
import app.android.util.ContactsListHelper
import paging.PagingKey
import app.util.LogUtils
import app.prefs.AppPreferences
import app.chat.model.ItemConverter
import app.chat.model.ShareableItemFilter

/**
 * Coordinates contact discovery, selection, and invite flows for the friend picker screens.
 */
abstract class SelectFriendsViewModel(
    override val userRepository: UserRepository,
    override val contactRepository: ContactRepository,
    private val inviteRepository: InviteRepository,
    override val friendActionRepository: FriendActionRepository,
    val groupRepository: GroupRepository,
    private val cacheManager: AppPreferences,
    private val dispatcherProvider: DispatcherProvider,
    private val inviteToIrlAnalytics: InviteAnalyticsSender,
    protected val invitableAnalytics: InvitableRemoteApi,
) : IRLViewModel(), UserViewModel, IContactViewModel, LoaderViewModel<PagingKey> {

    override var loadJob: Job? = null

    /**
     * Holds the query collector started by loadFriendsFromEvent; it is cancelled before each new
     * launch so only one collector reacts to query changes.
     */
    private var queryJob: Job? = null

    var event: Event? = null

    /**
     * Set only from the includeUsers argument of loadFriendsFromEvent; it is passed to
     * buildContactsSection, and onClickSyncContact passes it back in when it reloads.
     */
    var isSyncEnabled: Boolean = false
        private set

    override val scope: CoroutineScope = viewModelScope

    override val events = MutableStateFlow<ContactsState>(ContactsState.IdleState.INSTANCE)

    override val analytics: InviteAnalyticsSender
        get() = inviteToIrlAnalytics

    override val currentUserFlow: Flow<CurrentUser>
        get() = userRepository.observeCurrentUser().filterNotNull()

    /**
     * First paging key, with refresh set to true.
     */
    override val loaderParams = PagingKey(cursor = "limit:50,excluded_ids:0", refresh = true)

    override val loadingState = MutableStateFlow(false)

    /**
     * The one store of checked items: selectionFlow reads from it, and applySelections uses it to
     * decide each row's checked state.
     */
    val selectionManager = ShareableItemFilter()
    /**
     * Gathers private friends as they are checked; cleanSelection empties it along with
     * selectionManager.
     */
    private val pendingSelections = SelectedFriends()
    protected val queryState = MutableStateFlow("")

    private val showProgress = MutableStateFlow(false)

    /**
     * Raw loaded items before selection and placeholders are applied; indexOfItem searches this
     * list.
     */
    protected val itemsState = MutableStateFlow<List<DataItem>>(emptyList())

    var query: String = ""
        set(value) {
            // Skipping an equal value means setting the same query again starts no refresh.
            if (field == value) {
                return
            }
            field = value
            // tryEmit on a MutableStateFlow never suspends and always succeeds.
            queryState.tryEmit(value)
        }

    /**
     * This flow is built once, on first read. The selection value is ignored (the `_`), but
     * each selection emission re-runs the block so checked states are recomputed. While
     * showProgress is false the list starts empty, and only the placeholder rows and contacts
     * section are built.
     */
    private val _friendsState: StateFlow<List<DataItem>> by lazy {
        // The lambda parameters follow the order of the flows, so isLoading is showProgress and
        // isLoadingMore is loadingState, not the other way round.
        combine(
            itemsState,
            showProgress,
            selectionFlow,
            loadingState
        ) { items, isLoading, _, isLoadingMore ->
            val processed = if (isLoading) applySelections(
                items,
                selectionManager
            ).toMutableList() else mutableListOf()

            // Append placeholder rows only while contacts are still loading
            if (isLoadingMore) {
                // Adds twenty placeholder tiles after the processed items.
                ContactsListHelper.addPlaceholderRows(processed, R.layout.placeholder_tile_item, 20, 0)
            }

            // The section this builds is the list that the flow emits.
            ContactsListHelper.buildContactsSection(
                processed,
                cacheManager.isContactsSyncAllowed(),
                isSyncEnabled,
                isSelectAllEnabled,
                false
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    val friendsState: StateFlow<List<DataItem>>
        get() = _friendsState

    val selectionFlow: StateFlow<List<DataItem>>
        get() = selectionManager.selectionFlow()

    val queryBinding: MutableStateFlow<String>
        get() = queryState

    /**
     * Clears both stores together so private friends queued in pendingSelections do not outlive
     * the selection; the list argument is passed straight to clean.
     */
    fun cleanSelection(list: List<DataItem>? = null) {
        selectionManager.clean(list)
        pendingSelections.clear()
    }

    /**
     * Matches by hasSameContent rather than equality, and returns -1 when no item matches.
     */
    protected fun indexOfItem(item: DataItem): Int =
        itemsState.value.indexOfFirst { it.hasSameContent(item) }

    /**
     * For a checked friend, the chosen invite data is cleared and the friend unchecked at once. An
     * unchecked friend becomes checked only when the navigator calls back with contact data;
     * without a callback it stays unchecked. An unchecked group opens the member picker, and each
     * returned member checks the group through addContactToGroup. Other item types are ignored.
     */
    fun onMultipleSelectListener(navigator: SelectFriendsNavigator): (DataItem) -> Unit = { item: DataItem ->
        when (item) {
            is FriendItem -> if (item.isSelected) {
                item.friend.contactDataToInviteSelected = null
                selectFriendItem(item, !item.isSelected)
            } else {
                navigator.chooseFriendContact(this, item.friend) { contactData ->
                    item.friend.contactDataToInviteSelected = contactData.dataToInvite
                    selectFriendItem(item, !item.isSelected)
                }
            }

            is GroupItem -> if (item.isSelected) {
                item.clearFriendSource()
                selectItem(item, !item.isSelected)
            } else {
                navigator.navigateMultiSelectGroup(
                    groupMembers = item.shortMemberList
                ) { friendData ->
                    addContactToGroup(friendData, item)
                }
            }
        }
    }

    fun selectFriendItem(item: FriendItem, checked: Boolean) {
        // Private friends are added only when they are being checked; unchecking does not touch
        // pendingSelections.
        if (item.isFriendPrivate && checked) {
            pendingSelections.addFriend(item)
        }
        recordSelection(item, checked)
    }

    fun selectItem(item: DataItem, checked: Boolean) {
        when (item) {
            is FriendItem -> selectFriendItem(item, checked)
            is GroupItem -> updateGroupSelection(item, checked)
        }
    }

    /**
     * A multiple-select group is never checked here, only unchecked; it becomes checked through
     * addContactToGroup once a member is chosen. Example: a multiple-select group with checked
     * true records nothing.
     */
    private fun updateGroupSelection(item: GroupItem, checked: Boolean) {
        if (!item.isMultipleSelect || !checked) {
            recordSelection(item, checked)
        }
    }

    /**
     * Errors in the background load are logged and passed to onError. showProgress is set to true
     * after loadMoreIfNeeded in every case; the argument only decides whether rows also appear
     * before that call.
     */
    protected fun loadFriendsFromEvent(eventId: Long?, showProgress: Boolean, includeUsers: Boolean) {
        isSyncEnabled = includeUsers
        viewModelScope.launch(dispatcherProvider.background) {
            try {
                event = inviteRepository.getInviteLocal(eventId)

                if (showProgress) {
                    this@SelectFriendsViewModel.showProgress.value = true
                }

                loadMoreIfNeeded()

                this@SelectFriendsViewModel.showProgress.value = true
            } catch (e: Throwable) {
                LogUtils.error(TAG, "onStart", e)
                onError(e)
            }
        }

        // Reload the list every time the search query changes
        queryJob?.cancel()
        queryJob = viewModelScope.launch {
            // A StateFlow replays its current value, so refresh runs once as soon as collection
            // starts. collectLatest cancels a refresh still running when a newer query arrives.
            queryState.collectLatest {
                refresh()
            }
        }
    }

    private fun applySelections(
        list: List<DataItem>,
        filter: ShareableItemFilter
    ): List<DataItem> {
        // An item is checked only if the filter accepts it and it is enabled, so disabled items
        // always show as unchecked.
        return list.map { data ->
            if (filter.accept(data) && data.isEnabled) ItemConverter.withChecked(data, true)
            else ItemConverter.withChecked(data, false)
        }
    }

    // An invited contact changes the list: it is loaded again.
    override fun markContactInvited() {
        // The reload runs in viewModelScope, so it is dropped if the view model is cleared.
        viewModelScope.launch { refresh() }
    }

    /**
     * Subclasses can override this to react to selection changes. selectFriends writes to
     * selectionManager directly and does not go through this method.
     */
    open fun recordSelection(itemSelectionChanged: DataItem, checked: Boolean) {
        selectionManager.record(itemSelectionChanged, checked)
    }

    fun addContactToGroup(contact: FriendDataToInvite, group: GroupItem) {
        // The contact is attached before the group is recorded as checked.
        group.setFriendSource(contact)
        recordSelection(group, true)
    }

    open val isSelectAllEnabled: Boolean
        get() = false

    fun onClickSyncContact(navigator: SelectFriendsNavigator?) {
        // Does nothing when navigator is null. When permission is granted, it reloads for the
        // current event's id with the earlier isSyncEnabled value, without showing rows before
        // paging.
        navigator?.setContactsSelectable(true) { granted ->
            if (granted) {
                loadFriendsFromEvent(event?.irlEvent?.eventId, false, isSyncEnabled)
            }
        }
    }

    fun getSelectFriendsListener(navigator: SelectFriendsNavigator? = null): FriendSelectionListener =
        object : FriendSelectionListener {
            override fun onGroupSelected(group: GroupItem, checked: Boolean) {
                // For a checked multiple-select group, the following selectItem call records
                // nothing. The group becomes checked only when the member picker returns a
                // contact.
                if (checked && group.isMultipleSelect) {
                    navigator?.navigateMultiSelectGroup(
                        groupMembers = group.shortMemberList
                    ) { friendData ->
                        addContactToGroup(friendData, group)
                    }
                }
                selectItem(group, checked)
            }

            override fun onFriendSelected(friendItem: FriendItem, checked: Boolean) {
                selectFriendItem(friendItem, checked)
            }

            override fun onRetry() {
                onClickSyncContact(navigator)
            }

            override fun onActionClicked(item: DataItem) {
                navigator?.handleEmptyItem(item)
            }

            // The picker opens no profile from its rows.
            override fun onProfileSelected(profile: DataItem) {}
        }

    /**
     * Selects the given friends, or the members of the suggested group when a group id is set.
     */
    fun selectFriends(
        ids: List<Long>?,
        groupId: Long = 0L,
    ) {
        viewModelScope.launch(dispatcherProvider.background) {
            try {
                // A positive groupId makes the passed ids irrelevant: only the suggested group's
                // user ids are used. A null list selects nothing.
                val finalIds = if (groupId <= 0L) {
                    ids
                } else {
                    groupRepository.fetchSuggestedGroup(groupId)?.suggestedUserIds
                }

                // Ids are handled one by one. Ids with no friend item are skipped, and an
                // exception stops the remaining ids and is only logged, without onError.
                finalIds?.let { list ->
                    list.forEach { id ->
                        userRepository.createFriendItem(id)?.let { item ->
                            withContext(dispatcherProvider.io) {
                                selectionManager.record(item, true)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                LogUtils.error(TAG, "selectFriends", e)
            }
        }
    }

    companion object {
        private val TAG = SelectFriendsViewModel::class.java.simpleName

        /**
         * Friends are matched by matchesQuery, groups by name without regard to diacritics, and
         * permission items are always kept. Any other type is dropped. Duplicate friends keep only
         * the first row for each friend id; other items are deduplicated by equality.
         */
        fun filterItems(items: List<DataItem>, query: String): List<DataItem> {
            return items.filter { fi ->
                return@filter when (fi) {
                    is FriendItem -> fi.friend.matchesQuery(query)
                    is GroupItem -> fi.name.containsIgnoreDiacritics(query)
                    // Permission items are never filtered out.
                    is PermissionItem -> true
                    else -> false
                }
            }.distinctBy { if (it is FriendItem) it.friend.id else it }
        }

        fun List<DataItem>.searchItems(
            query: String,
            searchItemsMethod: ((List<DataItem>, String) -> List<DataItem>)? = null,
            addFriendItem: Boolean = false,
        ): List<DataItem> {
            // The query loses its diacritics first, and a query that is then empty returns the
            // receiver unfiltered.
            val prepareQuery = query.removeDiacritics()
            if (prepareQuery.isEmpty()) {
                return this
            }
            // A given searchItemsMethod replaces filterItems entirely and receives the query
            // without diacritics.
            val endList = searchItemsMethod?.invoke(
                this,
                prepareQuery
            ) ?: filterItems(this, prepareQuery)

            // With no match and addFriendItem set, the result is a friend built from the query, if
            // the factory gives one, followed by an EmptyItem.
            return endList.ifEmpty {
                if (addFriendItem) {
                    mutableListOf<DataItem>(EmptyItem()).apply {
                        FriendItem.FACTORY.fromValue(prepareQuery)?.let { fi ->
                            add(0, fi)
                        }
                    }
                } else endList
            }.toMutableList().apply {
                // Example: with addFriendItem set and only a group matching, no friend is present,
                // so a friend built from the query is put in front of the group. In the no-match
                // case, a friend already added by ifEmpty prevents a second one.
                val containsFriend = any { it is FriendItem }
                if (!containsFriend && addFriendItem) {
                    FriendItem.FACTORY.fromValue(prepareQuery)?.let { fi ->
                        add(0, fi)
                    }
                }
            }
        }
    }
}
