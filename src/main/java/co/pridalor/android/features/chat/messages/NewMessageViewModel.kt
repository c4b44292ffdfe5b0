/*
 * Drives a new-message screen, where rows come from a local friend store and optional server
 * paging. `start` must be called first: it sets the scope, feeds `syncChannel` and returns a state
 * flow. That flow combines the loaded items, sync signals and the loading flag into a list, with
 * action tiles placed ahead of the contacts. Query changes go through `queryFlow`, reloads are
 * serialized through `setJob`, and list positions are reported to `InvitableRemoteApi` when rows
 * are seen, opened or invited.
 */
package co.pridalor.android.features.chat.messages

import app.invite.analytics.InviteAnalyticsSender
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import co.pridalor.android.R
import co.pridalor.android.extension.simpleLiveDataExecutor
import co.pridalor.android.features.createinvite.people.SelectFriendsNavigator
import co.pridalor.android.features.directmessages.DirectMessagesRepository
import co.pridalor.android.network.repositories.FriendsRepository
import co.pridalor.android.viewmodel.LoaderViewModel
import com.pridalor.core.analytics.invite.InviteAnalyticsEvent
import com.pridalor.core.model.directmessages.IRLDirectMessage
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import app.android.util.ContactsListHelper
import contacts.ContactData
import app.invitable.InvitableRemoteApi
import app.friends2.FriendDataToInvite
import app.social.DataItem
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.PagingKey
import appsupport.ResourceProvider
import app.ui.items.HeaderItem
import app.ui.items.TileItem
import app.friends.injection.FriendSelectionListener

class NewMessageViewModel(
    val friendsRepository: FriendsRepository,
    private val friendActionRepository: FriendActionRepository,
    override val contactRepository: ContactRepository,
    override val userBaseRepository: UserBaseRepository,
    private val directMessagesRepository: DirectMessagesRepository,
    private val invitableAnalytics: InvitableRemoteApi,
    override val dispatchers: DispatcherProvider,
    private val resources: ResourceProvider,
    override val analytics: InviteAnalyticsSender
) : IRLViewModel(), LoaderViewModel<PagingKey>, IContactViewModel {

    sealed class Action {
        data class DataItemSeen(val dataItem: DataItem) : Action()
    }

    data class NewMessageUIState(
        val items: List<DataItem>,
        val queryChanged: Boolean
    )

    /**
     * Holds the latest database reload launched through `setJob`, so that a newer reload can
     * cancel it.
     */
    private var currentJob: Job? = null
    override var loadJob: Job? = null
    /**
     * `start` resets the creation scope to this same key, so each fresh start pages from the
     * beginning with refresh on.
     */
    override var loaderParams: PagingKey = PagingKey(cursor = "limit:50,excluded_ids:0", refresh = true)
    override val events = MutableStateFlow<ContactsState>(ContactsState.IdleState.INSTANCE)
    /**
     * Mirrors `queryFlow`. The server paging call reads this field, while the database reloads in
     * `start` and `markContactInvited` read `queryFlow.value`.
     */
    var query = ""
        private set
    override val loadingState = MutableStateFlow(false)
    private val queryFlow = MutableStateFlow("")
    private var messageScope: NewMessageScope = NewMessageScope.CreationScope.INSTANCE
    /**
     * Replay 1 with an extra buffer of 1 lets `submitAction` emit without suspending, even before
     * the `init` collector attaches.
     */
    private val actionChannel = MutableSharedFlow<Action>(1, 1)
    private val itemsFlow = MutableStateFlow<List<DataItem>>(emptyList())
    private val queryChangedFlow = MutableStateFlow(false)
    /**
     * Has no value until something emits to it, and `combine` waits for every source, so the state
     * stays at its initial value until `start` or a sync emits. A `true` or `false` only forces a
     * recompute, because the lambda ignores the value.
     */
    private val syncChannel = MutableSharedFlow<Boolean>(1, 1)

    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * The index is taken from `itemsFlow` at call time, before switching to the IO dispatcher.
     * Only `FriendItem` rows are reported: a hidden friend goes to `fetchUnreadPage` and any other
     * friend goes to `refreshPage`.
     */
    private fun onDataItemSeen(dataItem: DataItem) {
        val itemIndex = indexOfItem(dataItem)
        viewModelScope.launch(dispatchers.io()) {
            if (dataItem is FriendItem) {
                if (dataItem.isFriendHidden()) {
                    invitableAnalytics.fetchUnreadPage(dataItem.friend.id, itemIndex)
                } else {
                    invitableAnalytics.refreshPage(dataItem.friend.id, itemIndex)
                }
            }
        }
    }

    /**
     * Each read builds a new combined flow started eagerly in `viewModelScope`. In the group-event
     * scope the loaded items are ignored and only the scope tiles are shown.
     */
    private val state: StateFlow<NewMessageUIState>
        get() = combine(itemsFlow, syncChannel, loadingState) { items, _, isLoading ->
            val filterItems = when (messageScope) {
                is NewMessageScope.GroupNewEventScope -> getDefaultItems()
                else -> buildFriendItems(items, isLoading)
            }
            // `queryChanged` is true only in the first state built after `onQueryChanged` stored a
            // new query, because the flag is cleared right after being read.
            NewMessageUIState(filterItems, queryChangedFlow.value).also {
                queryChangedFlow.value = false
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = NewMessageUIState(addItemsForScope(arrayListOf(), messageScope), false)
        )

    private fun setJob(job: Job) {
        currentJob?.cancel()
        currentJob = job
    }

    /**
     * Works on a copy, so `itemsFlow`'s list is never mutated. While loading, 20 placeholder rows
     * are appended before the contacts section is built.
     */
    private fun buildFriendItems(items: List<DataItem>, loading: Boolean): ArrayList<DataItem> {
        val itemList = ArrayList(items)

        if (loading) {
            ContactsListHelper.addPlaceholderRows(itemList, R.layout.placeholder_tile_item, 20, 0)
        }

        val newItems = ArrayList(
            ContactsListHelper.buildContactsSection(
                itemList,
                friendsRepository.isCacheValid,
                false,
                false,
                false
            )
        )

        // Scope tiles appear only when the search is empty, and without placeholders, since any
        // loading rows were already added above.
        if (queryFlow.value.isEmpty()) {
            addItemsForScope(newItems, messageScope, false)
        }
        return newItems
    }

    /**
     * Both branches insert into `newItems` and return that same list, so callers can use either
     * the argument or the result.
     */
    private fun addItemsForScope(
        newItems: ArrayList<DataItem>,
        scope: NewMessageScope,
        showPlaceholders: Boolean = true
    ) = when (scope) {
        is NewMessageScope.GroupNewEventScope -> {
            addEventItems(newItems)
        }
        else -> {
            addCreateItems(newItems, showPlaceholders)
        }
    }

    /**
     * Fixed indexes 0 to 4 put four tiles and then the header in front of whatever the list
     * already held. For example, 10 contacts end up at positions 5 to 14.
     */
    private fun addCreateItems(newItems: ArrayList<DataItem>, showPlaceholders: Boolean): ArrayList<DataItem> {
        newItems.add(
            0,
            TileItem(
                R.drawable.ic_private_group_create,
                R.string.create_private_group,
                R.string.create_private_group_description,
                null
            )
        )
        newItems.add(
            1,
            TileItem(
                R.drawable.ic_public_group_create,
                R.string.create_public_group,
                R.string.create_public_group_description,
                null
            )
        )
        newItems.add(
            2,
            TileItem(
                R.drawable.ic_event_create_private,
                R.string.create_private_event_menu_option,
                R.string.create_event_description,
                null
            )
        )
        newItems.add(
            3,
            TileItem(
                R.drawable.ic_event_create_public,
                R.string.create_public_event_menu_option,
                R.string.create_event_description,
                null
            )
        )
        newItems.add(
            4,
            HeaderItem(resources.getString(R.string.start_a_private_chat), null, null, true)
        )
        if (showPlaceholders) {
            ContactsListHelper.addPlaceholderRows(newItems, R.layout.placeholder_tile_item, 20, 0)
        }
        return newItems
    }

    /**
     * Inserts only two tiles at positions 0 and 1, with no header and no placeholders.
     */
    private fun addEventItems(newItems: ArrayList<DataItem>): ArrayList<DataItem> {
        newItems.add(
            0,
            TileItem(
                R.drawable.ic_event_private_on_group,
                R.string.event_private,
                R.string.event_private_description,
                null
            )
        )
        newItems.add(
            1,
            TileItem(
                R.drawable.ic_event_public_on_group,
                R.string.event_public,
                R.string.event_public_description,
                null
            )
        )
        return newItems
    }

    /**
     * Used by the group-event scope: it holds just the two event tiles, or nothing at all while a
     * search query is set.
     */
    private fun getDefaultItems(): ArrayList<DataItem> {
        val newItems = ArrayList<DataItem>()
        if (queryFlow.value.isEmpty()) {
            addItemsForScope(newItems, messageScope, false)
        }
        return newItems
    }

    /**
     * Repeating the same query does nothing. A new one updates both the field and `queryFlow`,
     * which `start` watches to refresh the list.
     */
    fun onQueryChanged(query: String) {
        if (this.query != query) {
            this.query = query
            queryFlow.value = query
            queryChangedFlow.value = true
        }
    }

    /**
     * Analytics is sent in its own coroutine and does not delay the direct message request. The
     * returned `LiveData` runs the repository call on `viewModelScope`'s context plus the IO
     * dispatcher.
     */
    fun createDirectMessage(friend: FriendItem): LiveData<Resource<out IRLDirectMessage?>> {
        viewModelScope.launch(dispatchers.io()) {
            val itemIndex = indexOfItem(friend)
            invitableAnalytics.fetchRecentPage(friend.friend.id, itemIndex)
        }
        return simpleLiveDataExecutor(scope.coroutineContext + dispatchers.io()) {
            directMessagesRepository.createSingleDirectMessage(friend.friend.id)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Calls `startSync` on `invitableAnalytics` after the base class is cleared.
        invitableAnalytics.startSync()
    }

    /**
     * Returns a click handler. A friend's chosen contact data is stored on the friend before
     * inviting. A group continues only if the contact has invite data and `shortMemberList` has at
     * least one member, whose first entry becomes the friend source. Other row types are ignored.
     */
    fun onContactSelectedListener(navigator: SelectFriendsNavigator): (DataItem) -> Unit {
        return { dataItem ->
            when (dataItem) {
                is FriendItem -> {
                    navigator.chooseFriendContact(this, dataItem.friend) { contact ->
                        dataItem.friend.contactDataToInviteSelected = contact.dataToInvite
                        inviteContact(navigator, contact, dataItem)
                    }
                }
                is GroupItem -> {
                    navigator.chooseGroupContact(this, dataItem) { contact ->
                        contact.dataToInvite?.let { invite ->
                            dataItem.shortMemberList.getOrNull(0)?.let { friend ->
                                dataItem.setFriendSource(FriendDataToInvite(friend, invite))
                                inviteContact(navigator, contact, dataItem)
                            }
                        }
                    }
                }
            }
        }
    }

    override suspend fun onLoadFailed(error: Throwable, pagingKey: PagingKey) {
        errorLiveData.postValue(error)
    }

    /** A contact invited from the list: the list is read again with the invited state. */
    override fun markContactInvited() {
        // `setJob` cancels any pending reload, so only the latest database read can still emit to
        // `itemsFlow`.
        setJob(viewModelScope.launch(dispatchers.io()) {
            loadFriendsFromDb(queryFlow.value)
        })
    }

    override suspend fun onLoadMoreFromServer(pagingKey: PagingKey) {
        // The server fetch runs on IO with the current `query`, and its errors are sent to
        // `onError`. The database is read afterwards, in the caller's context.
        withContext(dispatchers.io()) {
            friendsRepository.fetchDMInvitables(query, pagingKey) {
                onError(it)
            }
        }
        loadFriendsFromDb(query)
    }

    fun start(newMessageScope: NewMessageScope): StateFlow<NewMessageUIState> {
        messageScope = newMessageScope
        // The creation scope is matched by equality with `INSTANCE`, while the group scope is
        // matched by type.
        when (newMessageScope) {
            NewMessageScope.CreationScope.INSTANCE -> {
                loaderParams = PagingKey(cursor = "limit:50,excluded_ids:0", refresh = true)
                invitableAnalytics.invalidate()
                // This first emission satisfies `combine`, so the list starts updating once the
                // database load below fills `itemsFlow`.
                syncChannel.tryEmit(false)
                viewModelScope.launch(dispatchers.io()) {
                    loadFriendsFromDb(queryFlow.value)
                }

                viewModelScope.launch {
                    // `queryFlow` is a `StateFlow`, so `refresh()` runs once right away for the
                    // current query and then again on each change. `collectLatest` cancels a
                    // refresh still running when a newer query arrives.
                    queryFlow.collectLatest {
                        refresh()
                    }
                }
            }
            is NewMessageScope.GroupNewEventScope -> {
                // The group-event scope loads nothing. This emission alone lets the state produce
                // the two event tiles.
                syncChannel.tryEmit(false)
            }
        }
        return state
    }

    /**
     * Hands the action to the collector started in `init`.
     */
    fun submitAction(action: Action) {
        viewModelScope.launch {
            actionChannel.emit(action)
        }
    }

    private suspend fun loadFriendsFromDb(query: String) {
        val records = ArrayList<DataItem>()
        records.addAll(friendsRepository.loadFriendToMessageFromDb(query))
        // Each `FriendItem` is flagged invited when its friend id appears in
        // `contactRepository.getContactIds()`, which is called once per friend row.
        for (item in records) {
            if (item is FriendItem) {
                item.setInvited(contactRepository.getContactIds().contains(item.friend.id))
            }
        }
        // A new list in `itemsFlow` recomputes the combined UI state.
        itemsFlow.emit(records)
    }

    fun onClickSyncContact(navigator: SelectFriendsNavigator?) {
        // Does nothing when `navigator` is null. A recompute is triggered only when the callback
        // reports `true`.
        navigator?.setContactsSelectable(true) {
            if (it) {
                syncChannel.tryEmit(true)
            }
        }
    }

    fun listenerForSelection(navigator: SelectFriendsNavigator?): FriendSelectionListener {
        // With a null navigator every callback is a no-op, and group selection is always ignored.
        return object : FriendSelectionListener {
            override fun onFriendSelected(
                friendItem: FriendItem,
                multiSelect: Boolean,
            ) {
                navigator?.handleEmptyItem(friendItem)
            }

            override fun onProfileSelected(item: DataItem) {
                navigator?.handleEmptyItem(item)
            }

            override fun onRetry() {
                onClickSyncContact(navigator)
            }

            override fun onActionClicked(dataItem: DataItem) {
                if (navigator != null) {
                    onContactSelectedListener(navigator).invoke(dataItem)
                }
            }

            override fun onGroupSelected(group: GroupItem, multiSelect: Boolean) {
            }
        }
    }

    /**
     * Gives the row's index in the raw loaded list minus 4. For example, position 6 gives 2, and a
     * row that is missing (`indexOf` = -1) gives -5.
     */
    private fun indexOfItem(dataItem: DataItem): Int = itemsFlow.value.indexOf(dataItem) - 4

    private fun inviteContact(navigator: SelectFriendsNavigator?, contact: ContactData, dataItem: DataItem) {
        viewModelScope.launch(dispatchers.io()) {
            // `contactId` is passed through `abs` before being reported, so a negative id is sent
            // as positive.
            val userId = abs(contact.contactId)
            invitableAnalytics.fetchSearchPage(userId, indexOfItem(dataItem))
        }
        navigator?.inviteContact(this, contact, InviteAnalyticsEvent.InviteSource.PLUS) {
            // Once the navigator finishes the invite, the list is read again so the invited flag
            // is refreshed.
            setJob(viewModelScope.launch(dispatchers.io()) {
                loadFriendsFromDb(queryFlow.value)
            })
        }
    }

    init {
        // Collects actions for the whole life of the view model. Only `DataItemSeen` is handled.
        viewModelScope.launch {
            actionChannel.collect {
                if (it is Action.DataItemSeen) {
                    onDataItemSeen(it.dataItem)
                }
            }
        }
    }

    companion object
}
