/*
 * Backs a people list screen whose source is picked by an integer type that onStart copies from a
 * PeopleViewModelScope. Types 5 and 6 show locally stored sign-up invitables, filtered by the
 * search query and by excluded contact ids, with server pages loaded through the LoaderViewModel
 * contract. Types 2, 3 and 4 turn friends or blocked users into FriendItems. Every path writes to
 * itemsState, which is exposed through getItemsFlow. UI events go through submitAction into a
 * shared flow collected in init; it sends analytics for types 5 and 6 and marks contact syncs
 * through the refreshing flag.
 */
package co.pridalor.android.features.discover

import app.social.DataItem
import app.invite.analytics.InviteAnalyticsSender
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import co.pridalor.android.domain.usecases.GetSuggestedPeopleUseCase
import co.pridalor.android.network.repositories.FriendsRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.viewmodel.LoaderViewModel
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.User
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import app.ui.state.FriendsListLiveData
import app.android.util.ContactsListHelper
import app.invitable.InvitableRemoteApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LogUtils
import kotlinx.coroutines.flow.map
import paging.PagingKey
import people.GeneralizedPerson
import app.prefs.AppPreferences

class PeopleViewModel(
    val userRepository: UserRepository,
    override val contactRepository: ContactRepository,
    override val dispatchers: DispatcherProvider,
    override val userBaseRepository: UserBaseRepository,
    private val friendsRepository: FriendsRepository,
    private val cacheManager: AppPreferences,
    private val getSuggestedPeopleUseCase: GetSuggestedPeopleUseCase,
    private val invitableAnalytics: InvitableRemoteApi,
    override val analytics: InviteAnalyticsSender
) : IRLViewModel(), IContactViewModel, LoaderViewModel<PagingKey> {

    private var peopleScope: PeopleViewModelScope? = null
    /**
     * Stays null until onStart, so until then every when on it falls to its else branch.
     */
    private var type: Int? = null
    private var user: User? = null
    private var sourceId: String? = null
    private var suggestedFlow: Flow<List<IRLUser>>? = null

    private var syncJob: Job? = null
    /**
     * Holds the single running getSuggestedData run, so that refreshItems can cancel it before
     * starting another.
     */
    private var refreshJob: Job? = null

    private val contactState = MutableStateFlow<ContactsState>(ContactsState.IdleState.INSTANCE)

    /**
     * Re-reads every contact id and emits it as the excluded list; the combine in
     * getUsersAndContactsData then drops friends with those ids and republishes the items.
     */
    override fun markContactInvited() {
        viewModelScope.launch(dispatchers.main()) {
            excludedIds.emit(contactRepository.getContactIds().toList())
        }
    }

    private val itemsState = MutableStateFlow<List<DataItem>>(emptyList())
    private val items: StateFlow<List<DataItem>> = itemsState
    /**
     * Compared against friend.id: if a friend's id is 7 and this list holds 7, the item is
     * filtered out.
     */
    private val excludedIds = MutableStateFlow<List<Long>>(emptyList())
    /**
     * Null is treated as an empty search, both for the local flow and for the server fetch.
     */
    private val query = MutableStateFlow<String?>(null)

    // Key for the first page request
    override val loaderParams: PagingKey = PagingKey(
        cursor = "limit:50,excluded_ids:0",
        refresh = true
    )
    override var loadJob: Job? = null

    /**
     * Also an input to the combine in getUsersAndContactsData, so any change to it recomputes the
     * filtered list.
     */
    override val loadingState = MutableStateFlow(false)
    /**
     * Its value is never read by the combine; it only acts as a trigger. Negating it guarantees a
     * new value, because a state flow ignores assignment of an equal value.
     */
    private val refreshing = MutableStateFlow(false)

    sealed class Action {

        data class ClickPerson(val person: GeneralizedPerson) : Action()
        data class OnPersonVisible(val item: DataItem) : Action()
        // The success flag is private and the collector in init does not read it.
        data class OnContactsSynced(private val success: Boolean) : Action()
        object Empty : Action()
    }

    private val actions = MutableSharedFlow<Action>()

    /**
     * Fetches a page for the current query and reports fetch errors through onError. It then flips
     * refreshing so that the combine re-filters the local list.
     */
    override suspend fun onLoadMoreFromServer(key: PagingKey) {
        val searchQuery = query.value ?: ""
        withContext(dispatchers.io()) {
            friendsRepository.fetchSignUpInvitables(searchQuery, key, { onError(it) })
            refreshing.value = !refreshing.value
        }
    }

    override suspend fun onLoadFailed(throwable: Throwable, key: PagingKey) {
        onError(throwable)
    }

    val currentUserId: Long
        get() = userRepository.getCurrentUserId()

    /**
     * Emits loading, then runs the use case and emits whatever list the shared FriendsListLiveData
     * holds at that moment. Any throwable becomes an error resource.
     */
    fun getSuggestedPeopleLiveData(): LiveData<Resource<List<FriendItem>>> = liveData {
        emit(Resource.loading())
        try {
            withContext(dispatchers.io()) {
                // The use case stores the fetched suggestions in FriendsListLiveData.
                getSuggestedPeopleUseCase()
                val list = FriendsListLiveData.getInstance().value.orEmpty()
                emit(Resource.success(list))
            }
        } catch (exception: Throwable) {
            emit(Resource.error(exception))
        }
    }


    /**
     * Computed once, on first use. That happens in indexOfFriend, which runs only after type has
     * been set to 5 or 6, so type 5 gives 1 and type 6 gives 0.
     */
    private val headerItemsCount: Int by lazy { if (type == 5) 1 else 0 }


    private fun getUsersAndContactsData() {
        // Switches to a new local flow whenever the query changes, and re-filters when excluded
        // ids, loading state or the refreshing toggle change.
        val usersAndContacts = combine(
            query.flatMapLatest { text ->
                friendsRepository.loadLocalSignUpInvitableFlow(text ?: "")
            },
            excludedIds,
            loadingState,
            refreshing
        ) { list, excluded, _, _ ->
            withContext(dispatchers.io()) {
                // Only FriendItems whose friend id is in the excluded list are removed; items of
                // other kinds always pass.
                list.filterNot { item -> (item as? FriendItem)?.friend?.id?.let { it in excluded } == true }
            }
        }
        viewModelScope.launch {
            // collectLatest drops an in-progress assignment if a newer list arrives.
            usersAndContacts.collectLatest { itemsState.value = it }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The observer was added with observeForever, which is not tied to a lifecycle, so it must
        // be removed here.
        unregisterListener()
        invitableAnalytics.dismiss()
    }

    private fun unregisterListener() {
        when (type) {
            2, 3 -> FriendsListLiveData.getInstance()
                .removeObserver(friendsObserver)
        }
    }

    override val scope: CoroutineScope get() = viewModelScope

    /**
     * Types 5 and 6 refresh from the server, start the local pipeline, and refresh again on each
     * query change; all other types build a static list once.
     */
    private suspend fun getData() {
        try {
            when (type) {
                5, 6 -> {
                    refresh()
                    getUsersAndContactsData()
                    viewModelScope.launch {
                        query.collectLatest { refresh() }
                    }
                }
                else -> getSuggestedData()
            }
        } catch (exception: Exception) {
            // Errors are only logged, so itemsState keeps its previous content.
            LogUtils.error("PeopleViewModel", exception.message, exception)
        }
    }

    private suspend fun getSuggestedData() {
        val data: List<Any?> = when (type) {
            2, 3 -> FriendsListLiveData.getInstance().value ?: emptyList()
            // Type 4 takes only the first emission of the blocked-users flow; later emissions
            // reach this method through registerListener.
            4 -> suggestedFlow?.first() ?: emptyList()
            else -> emptyList()
        }
        // Users, IRLUsers and Friends are wrapped as FriendItems, and existing FriendItems pass
        // through unchanged. Any other element maps to null and is dropped.
        data
            .map { item ->
                when (item) {
                    is User -> FriendItem.FACTORY.create(Friend.fromUser(item.irlUser))
                    is IRLUser -> FriendItem.FACTORY.create(Friend.fromUser(item))
                    is Friend -> FriendItem.FACTORY.create(item)
                    is FriendItem -> item
                    else -> null
                }
            }
            .filterNotNull()
            .let { list ->
                if (type == 2 || type == 3) {
                    // Types 2 and 3 are grouped into a contacts section, which depends on whether
                    // contact sync is allowed.
                    ContactsListHelper.buildContactsSection(list, cacheManager.isContactsSyncAllowed(), false, false, false)
                } else list
            }
            .let { itemsState.value = it }
    }

    /**
     * Ignores the delivered list and rebuilds the items from the shared singleton's current value.
     */
    private val friendsObserver = Observer<List<FriendItem>> {
        refreshItems()
    }

    fun setQuery(query: String?) {
        this.query.value = query
    }

    init {
        viewModelScope.launch {
            // Click and visibility actions are tracked. Empty marks a contacts sync as started;
            // OnContactsSynced reloads the page, then clears the mark.
            actions.collect { action ->
                when (action) {
                    is Action.ClickPerson -> trackClickEvent(action.person)
                    is Action.OnPersonVisible -> trackViewEvent(action.item)
                    // Marks that a contacts sync has started.
                    Action.Empty -> refreshing.emit(true)
                    is Action.OnContactsSynced -> {
                        // Reloads the page before clearing the mark.
                        refresh()
                        refreshing.emit(false)
                    }
                }
            }
        }
    }

    /**
     * The call at the top runs before type is assigned, so it still sees the previous type; the
     * call inside the launched job sees the new one. For type 4, the launched job never finishes,
     * because registerListener keeps collecting.
     */
    fun onStart(scope: PeopleViewModelScope, userId: Long?, sourceId: String?) {
        suggestedFlow = getSuggestedPeopleFlow()
        this.sourceId = sourceId
        this.type = scope.type
        this.peopleScope = scope
        syncJob = viewModelScope.launch {
            user = userId?.let {
                userRepository.getUserById(it)
            }
            suggestedFlow = getSuggestedPeopleFlow()
            getData()
            registerListener()
        }
        invitableAnalytics.onPause()
    }

    /**
     * Every type except 4 gets a flow that completes without emitting.
     */
    private fun getSuggestedPeopleFlow(): Flow<List<IRLUser>> {
        return if (type == 4) {
            // Type 4 lists the current user's blocked accounts.
            userRepository.observeCurrentUser().map { it?.usersBlocked.orEmpty() }
        } else {
            emptyFlow()
        }
    }

    /**
     * Emission happens in a coroutine, so callers never suspend.
     */
    fun submitAction(action: Action) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    fun getItemsFlow(): StateFlow<List<DataItem>> {
        return items
    }

    /**
     * Types 2 and 3 observe the shared friends list. Type 4 suspends here and reloads on every
     * change of the blocked users.
     */
    private suspend fun registerListener() {
        when (type) {
            2, 3 -> FriendsListLiveData.getInstance()
                .observeForever(friendsObserver)
            4 -> suggestedFlow?.collectLatest {
                refreshItems()
            }
        }
    }

    private fun refreshItems() {
        viewModelScope.launch {
            // The previous run is fully cancelled before a new one starts, so two runs never write
            // itemsState concurrently.
            refreshJob?.cancelAndJoin()
            refreshJob = viewModelScope.launch {
                getSuggestedData()
            }
        }
    }


    override val events: MutableStateFlow<ContactsState> get() = contactState



    /**
     * Only types 5 and 6 are tracked. A person without a friend or an id is skipped, and isFriend
     * selects which page call is made.
     */
    private suspend fun trackClickEvent(person: GeneralizedPerson) {
        withContext(dispatchers.io()) {
            when (type) {
                5, 6 -> { }
                else -> return@withContext
            }
            val friend = person.friend ?: return@withContext
            val position = indexOfFriend(friend)
            val userId = person.id ?: return@withContext
            if (person.isFriend) {
                invitableAnalytics.fetchArchivedPage(userId, position)
            } else {
                invitableAnalytics.fetchSearchPage(userId, position)
            }
        }
    }

    /**
     * A friend that is not found yields -1 minus the header count. For example, with type 5 a
     * friend at index 3 reports position 2, and a missing friend reports -2.
     */
    private fun indexOfFriend(friend: Friend): Int {
        return items.value.indexOfFirst { ((it as? FriendItem)?.getFriend()?.isSameUser(friend) ?: false) } - headerItemsCount
    }

    private suspend fun trackViewEvent(item: DataItem) {
        withContext(dispatchers.io()) {
            // Takes a local copy of the field for the type check below.
            val type = type
            when (type) {
                5, 6 -> {}
                else -> return@withContext
            }
            (item as? FriendItem ?: return@withContext).run {
                val position = indexOfFriend(getFriend() ?: return@withContext)
                // isRemovable picks which of the two page calls receives the friend id and
                // position.
                if (isRemovable()) {
                    invitableAnalytics.fetchRecentPage(getFriend()!!.id, position)
                } else {
                    invitableAnalytics.fetchUnreadPage(getFriend()!!.id, position)
                }
            }
        }
    }
}
