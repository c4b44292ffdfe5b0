/*
 * Drives a screen for adding people to a group. The UI calls submitAction, which emits onto a
 * shared action flow, and a collector started in init passes each action to a private handler.
 * Loading a group fills in the group name and key, then resets the search query to empty. After a
 * 300 ms debounce, that query submits paging parameters built from the group id, key and query.
 * The state flow combines the loading counter, group name, query and the members tracked locally,
 * while people shows an empty page whenever loading is active. Members are added optimistically
 * and removed again if the use case fails, and errors and navigation go out as one-off effects.
 */
package co.pridalor.android.features.people.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import co.pridalor.android.domain.usecases.AddMemberToGroupUseCase
import co.pridalor.android.domain.usecases.InviteContactToGroupUseCase
import co.pridalor.android.domain.usecases.LocateGroupUseCase
import co.pridalor.android.domain.usecases.SyncContactsUseCase
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.toFriend
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.model.user.current.CurrentUser
import dispatchers.DispatcherProvider
import app.invitable.InvitableRemoteApi
import app.social.DataItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.usecase.wiring.GroupSearchPagingUseCase

class AddPeopleViewModel(
    private val locateGroupUseCase: LocateGroupUseCase,
    private val fetchPeople: GroupSearchPagingUseCase,
    private val addMemberToGroupUseCase: AddMemberToGroupUseCase,
    private val inviteContactToGroupUseCase: InviteContactToGroupUseCase,
    private val syncContactsUseCase: SyncContactsUseCase,
    override val userRepository: UserRepository,
    override val friendActionRepository: FriendActionRepository,
    private val invitableAnalytics: InvitableRemoteApi,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel(), UserViewModel {
    /**
     * Zero means no group yet. The first LoadForGroup sets it, and search, add and invite all read
     * it.
     */
    private var groupId: Long = 0

    /**
     * Null emissions are dropped, so collectors only ever see a present user.
     */
    override val currentUserFlow: Flow<CurrentUser> get() = userRepository.observeCurrentUser().filterNotNull()

    private val loadingCounter = ObservableLoadingCounter()
    private val _groupName = MutableStateFlow<String?>(null)
    private val _groupKey = MutableStateFlow<String?>(null)
    private val _searchQuery = MutableStateFlow<String?>(null)
    /**
     * Friends added or invited on this screen. They back both getMemberCount and the member list
     * in the state.
     */
    private val _members = MutableStateFlow<List<Friend>>(emptyList())

    /**
     * Because sharing starts eagerly with EMPTY as the initial value, the state is readable at
     * once and kept current even with no collectors. The user id is read on each combine emission
     * rather than observed.
     */
    val state: StateFlow<AddPeopleViewState> =
        combine(loadingCounter.observeLoading(), _groupName, _searchQuery, _members) {
            loading: Boolean,
            groupName: String?,
            searchQuery: String?,
            members: List<Friend>
            ->
            AddPeopleViewState(
                loading,
                getCurrentUserId(),
                groupName,
                searchQuery.orEmpty(),
                members,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, AddPeopleViewState.EMPTY)

    /**
     * While any load is in progress, an empty page is emitted instead of the paging results. For
     * example, a new query shows nothing until submitParams finishes and the counter drops back.
     */
    val people: Flow<PagingData<DataItem>> = combine(
        loadingCounter.observeLoading(),
        fetchPeople.observe(),
    ) { loading: Boolean, paging: PagingData<DataItem> ->
        if (loading) PagingData.empty()
        else paging
    }

    /**
     * Neither flow replays. An emit suspends until current collectors receive it, and a value
     * emitted with no collector is not kept.
     */
    private val actions = MutableSharedFlow<AddPeopleAction>()
    private val _events = MutableSharedFlow<AddPeopleEffect>()

    init {
        actions.onEach { action: AddPeopleAction ->
            when (action) {
                is AddPeopleAction.LoadForGroup -> {
                    // The first group id received is kept for the lifetime of the view model
                    if (groupId == 0L) {
                        groupId = action.groupId
                    }
                    // This reloads using the kept id, not action.groupId, so a later LoadForGroup
                    // with a different id reloads the first group.
                    loadForGroup(groupId)
                }

                is AddPeopleAction.Search -> {
                    // Only the value is set here; the debounced collector in init runs the search.
                    // StateFlow skips equal values, so submitting the same query again starts no
                    // new search.
                    _searchQuery.value = action.query
                }

                is AddPeopleAction.AddOrInvite -> {
                    checkSmsConsent(action.position, action.person)
                }

                is AddPeopleAction.OpenUserProfile -> {
                    openUserProfile(action.position, action.userId)
                }

                is AddPeopleAction.UserOrContactVisible -> {
                    trackUserOrContactVisible(action.position, action.userId, action.isUser)
                }

                // Dismissing re-syncs device contacts, and a successful sync reloads the current
                // query.
                AddPeopleAction.Dismiss.INSTANCE -> {
                    syncContactsFromDevice()
                }
            }
        }.launchIn(viewModelScope)

        // Typing "a", "ab" and "abc" within 300 ms results in a single search for "abc". The
        // initial null is filtered out, so nothing is searched before a query is set. Because
        // catch sits after onEach, an exception from loadPeople is emitted as ShowError and this
        // collection then completes.
        _searchQuery.debounce(300)
            .filterNotNull()
            .onEach { searchQuery: String ->
                loadPeople(searchQuery)
            }
            .catch { e: Throwable ->
                _events.emit(AddPeopleEffect.ShowError(e))
            }
            .launchIn(viewModelScope)
    }

    private suspend fun loadPeople(searchQuery: String) {
        // Launched as a separate job and awaited, so the caller still waits for the search while
        // the loading counter is tied to the job's completion.
        viewModelScope.async {
            loadingCounter.beginLoading()
            fetchPeople.submitParams(
                GroupSearchPagingUseCase.GroupSearchParams(
                    groupId,
                    _groupKey.value,
                    searchQuery,
                ),
            )
        }
            .apply {
                // The counter is released on completion, whether the job finishes normally, fails
                // or is cancelled, so begin and end calls stay paired.
                invokeOnCompletion { loadingCounter.endLoading() }
            }
            .await()
    }

    private suspend fun openUserProfile(position: Int, userId: Long) {
        // The call runs on the IO dispatcher and must finish before the navigation effect is
        // emitted.
        withContext(dispatcherProvider.io) {
            invitableAnalytics.fetchRecentPage(userId, position)
        }
        _events.emit(AddPeopleEffect.NavigateToUserProfile(userId))
    }

    private suspend fun syncContactsFromDevice() {
        // A failed sync becomes ShowError and skips the reload. A successful one reloads with the
        // current query, or an empty query if none is set.
        runCatching { syncContactsUseCase(SyncContactsUseCase.Params(asyncApi = true)) }
            .onFailure { error -> _events.emit(AddPeopleEffect.ShowError(error)) }
            .onSuccess {
                loadPeople(_searchQuery.value.orEmpty())
            }
    }

    /**
     * Launching keeps the caller from blocking, since emit suspends until the collector in init
     * takes the action.
     */
    fun submitAction(action: AddPeopleAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    override fun onCleared() {
        super.onCleared()
        invitableAnalytics.refreshBadge()
    }

    fun getEvents(): Flow<AddPeopleEffect> {
        return _events
    }

    /**
     * Counts only members added during this screen's lifetime, including optimistic ones that are
     * not yet confirmed.
     */
    fun getMemberCount(): Int {
        return _members.value.size
    }

    /**
     * The friend is appended before any remote call so the UI updates immediately. On failure, the
     * first equal entry is removed and the error is emitted. The launched job is returned.
     */
    private suspend fun addMember(position: Int, member: FriendItem): Job {
        return viewModelScope.launch {
            val friend = member.friend
            _members.value += friend
            withContext(dispatcherProvider.io) {
                invitableAnalytics.fetchRecentPage(friend.id, position)
            }
            runCatching {
                addMemberToGroupUseCase.doWork(
                    AddMemberToGroupUseCase.Params(
                        groupId = groupId,
                        friendItem = member,
                    ),
                )
            }
                .onFailure { e: Throwable ->
                    _members.value -= member.friend
                    _events.emit(AddPeopleEffect.ShowError(e))
                }
        }
    }

    /**
     * Follows the same optimistic add-then-rollback steps as addMember, but uses the invite use
     * case and fetchSearchPage.
     */
    private suspend fun inviteContact(position: Int, contact: FriendItem): Job {
        return viewModelScope.launch {
            val friend = contact.friend
            _members.value += friend
            withContext(dispatcherProvider.io) {
                invitableAnalytics.fetchSearchPage(friend.id, position)
            }
            runCatching {
                inviteContactToGroupUseCase.doWork(
                    InviteContactToGroupUseCase.Params(
                        groupId = groupId,
                        friendItem = contact,
                    ),
                )
            }
                .onFailure { e: Throwable ->
                    _members.value -= contact.friend
                    _events.emit(AddPeopleEffect.ShowError(e))
                }
        }
    }

    /**
     * A non-null friend whose isUser is true goes to addMember. Anything else, including a null
     * friend, goes to inviteContact.
     */
    private suspend fun checkSmsConsent(position: Int, friendItem: FriendItem): Job {
        return viewModelScope.launch {
            val friend = friendItem.friend
            if (friend != null && friend.isUser) {
                addMember(position, friendItem)
            } else {
                inviteContact(position, friendItem)
            }
        }
    }

    /**
     * Runs as its own job, so the action collector does not wait for the group lookup. Setting the
     * query to "" replaces the initial null, which passes filterNotNull and triggers a search
     * after the debounce. If no group is found, the name and key become null.
     */
    private suspend fun loadForGroup(groupId: Long): Job {
        return viewModelScope.launch {
            val item: GroupItem? = locateGroupUseCase.doWork(
                LocateGroupUseCase.Params(groupId = groupId),
            )
            _groupName.value = item?.subtitle
            _groupKey.value = item?.key
            _searchQuery.value = ""
            invitableAnalytics.clearSelection()
        }
    }

    /**
     * isUser decides which of the two calls runs, and either one runs on the IO dispatcher.
     */
    private suspend fun trackUserOrContactVisible(position: Int, userId: Long, isUser: Boolean) {
        withContext(dispatcherProvider.io) {
            if (isUser) invitableAnalytics.fetchUnreadPage(userId, position)
            else invitableAnalytics.refreshPage(userId, position)
        }
    }
}
