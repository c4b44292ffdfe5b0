/*
 * Backs a people screen. One state flow holds the search query, the first friend request, a
 * summary of the other requests, the contact-sync flag and the current user id. Three paging flows
 * are exposed: search results that follow the query, suggested people and invitable people. At
 * construction, an init collector merges friend-request updates into the state. Screen actions
 * pass through handleAction, which either changes the query or emits one-off effects on a shared
 * flow. User interactions go to ExploreUserActionFacade, which sends any resulting actions back
 * through submitAction.
 */
package co.pridalor.android.features.people.ui

import app.invite.analytics.InviteAnalyticsSender
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.chat.getSimpleClassName
import app.chat.toImageData
import co.pridalor.android.features.explore.action.ExploreUserAction
import co.pridalor.android.features.explore.action.ExploreUserActionFacade
import co.pridalor.android.features.people.usecase.GetSuggestedPeoplePagingUseCase
import co.pridalor.android.features.people.usecase.SearchPeoplePagingUseCase
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import app.ui.lists.ExploreActionContract
import app.ui.lists.ExploreEffectContract
import kotlinx.coroutines.flow.FlowCollector
import app.ui.lists.TabSelectionListener
import dispatchers.DispatcherProvider
import app.friends.MoreFriendRequests
import app.search.people.PeopleSearchPagingSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.LogUtils
import app.prefs.AppPreferences
import app.social.DataItem
import app.social.EventInteraction

class DorbeDorViewModel(
    private val friendActionRepository: FriendActionRepository,
    private val searchPeoplePagingUseCase: SearchPeoplePagingUseCase,
    private val getSuggestedPeoplePagingUseCase: GetSuggestedPeoplePagingUseCase,
    private val getInvitablePagingUseCase: PeopleSearchPagingSource,
    private val userRepository: UserRepository,
    override val dispatchers: DispatcherProvider,
    private val cacheManager: AppPreferences,
    private val userActionFacade: ExploreUserActionFacade,
    override val contactRepository: ContactRepository,
    override val userBaseRepository: UserBaseRepository,
    inviteToIrlAnalytics: InviteAnalyticsSender,
) : BaseViewModel<ExploreActionContract, ExploreEffectContract, DorbeDorViewState>(),
    TabSelectionListener,
    IContactViewModel {
    /**
     * The analytics sender is taken from the constructor so that it satisfies the
     * IContactViewModel property.
     */
    override val analytics: InviteAnalyticsSender = inviteToIrlAnalytics
    override val scope: CoroutineScope = viewModelScope
    /**
     * With no replay and no buffer, an emit waits for every current collector to receive it. With
     * no collector, the effect is dropped.
     */
    private val actionEvents = MutableSharedFlow<ExploreEffectContract>()
    private val mutableState = MutableStateFlow(DorbeDorViewState.EMPTY)
    override val state = mutableState.asStateFlow()
    /**
     * Only a change of query restarts the search, so friend-request updates to the state do not
     * trigger a search. For example, "a" then "ab" within 300 ms gives a single search for "ab".
     * flatMapLatest cancels the older paging flow, and a null query is searched as "".
     */
    private val searchResults = state.distinctUntilChangedBy { it.query }
        .debounce(300)
        .flatMapLatest { state ->
            searchPeoplePagingUseCase(state.query.orEmpty())
        }
        .flowOn(dispatchers.io())
    /**
     * Built once at construction, so every caller of getSuggestedResults shares this one flow.
     */
    private val suggestedResults = getSuggestedPeoplePagingUseCase()
    /**
     * Params with an empty query are submitted before observe() is called, so the observed flow
     * starts with that request.
     */
    private val invitableResults =
        getInvitablePagingUseCase.run {
            submitParams(PeopleSearchPagingSource.SearchParams(""))
            observe()
        }

    // First pending request, plus up to three of the others as images with the remaining count
    private val friendsWithImages: Flow<Pair<Friend?, MoreFriendRequests?>> =
        // observeFriends stores the received requests (observeFriendRequests this user's friends)
        friendActionRepository.observeFriends().map { requests ->
            val firstRequest = requests.users.firstOrNull()
            // Example: 5 users and a total of 12 gives users[0] as first, images for users 1 to 3
            // (take caps it at three), and a remaining count of 11. With 0 or 1 users there is no
            // summary, and with 0 the first request is also null.
            val remaining = if (requests.users.size > 1) {
                MoreFriendRequests(
                    requests.users.subList(1, requests.users.size)
                        .take(3)
                        .map { it.toImageData() },
                    requests.total - 1
                )
            } else {
                null
            }
            Pair(firstRequest, remaining)
        }

    init {
        // collectLatest cancels the work for an older emission once a newer one arrives. The
        // preference flag and the user id are read again for each emission. The positional copy
        // keeps the current query.
        viewModelScope.launch(dispatchers.io()) {
            try {
                friendsWithImages
                    .collectLatest { (firstRequest, remaining) ->
                        val contactsAllowed = cacheManager.isContactsSyncAllowed()
                        val currentUserId = userRepository.getCurrentUserId()
                        mutableState.update { current ->
                            current.copy(
                                current.query,
                                firstRequest,
                                remaining,
                                contactsAllowed,
                                currentUserId,
                            )
                        }
                    }
            } catch (t: Throwable) {
                // If an error is caught, the friend-request collection ends and the state keeps
                // its last values.
                LogUtils.error(
                    getSimpleClassName(),
                    "DorbeDorViewModel",
                    t
                )

            }
        }
    }

    fun handleInteraction(interaction: EventInteraction) {
        viewModelScope.launch(dispatchers.io()) {
            // The FlowCollector routes each action the facade emits back into submitAction.
            userActionFacade.handleInteraction(interaction, FlowCollector { submitAction(it) })
        }
    }

    /**
     * Each of these getters returns the same flow built at construction.
     */
    fun getInvitableResults(): Flow<PagingData<DataItem>> {
        return invitableResults
    }

    fun getSearchResults(): Flow<PagingData<DataItem>> {
        return searchResults
    }

    fun getSuggestedResults(): Flow<PagingData<DataItem>> {
        return suggestedResults
    }

    /**
     * Starts in the idle contacts state.
     */
    override val events = MutableStateFlow<ContactsState>(ContactsState.IdleState.INSTANCE)

    /**
     * A selected tab is handled as an ordinary action.
     */
    override fun onTabSelected(tab: ExploreActionContract) = submitAction(tab)

    /** An invited contact shows its new state once the contact-dependent lists reload. */
    override fun markContactInvited() {
        // Emits the contact-permission effect on viewModelScope, so the caller does not wait for
        // collectors.
        viewModelScope.launch { actionEvents.emit(DorbeDorEffect.RequestContactPermission.INSTANCE) }
    }

    /**
     * Actions run on the io dispatcher. A Search action writes its query into the state, which
     * drives searchResults above. Refresh emits ShowInvitations, and ClearSearch emits
     * NavigateBack.
     */
    override suspend fun handleAction(action: ExploreActionContract): Unit = withContext(dispatchers.io()) {
        when (action) {
            is DorbeDorAction.Search -> mutableState.update { state ->
                state.copy(action.query, state.firstFriendRequest, state.moreFriendRequests, state.isGrantedContactPermission, state.currentUserId)
            }

            DorbeDorAction.Refresh.INSTANCE -> actionEvents.emit(
                DorbeDorEffect.ShowInvitations.INSTANCE
            )

            DorbeDorAction.ClearSearch.INSTANCE -> actionEvents.emit(
                DorbeDorEffect.NavigateBack.INSTANCE
            )

            // Contacts were granted (the screen's Dismiss): the permission flag is refreshed from
            // preferences before the permission effect is emitted.
            DorbeDorAction.Dismiss.INSTANCE -> {
                // Reads the contact-sync flag from preferences again and keeps every other field
                // from the current state.
                mutableState.value.let { state ->
                    mutableState.emit(
                        state.copy(state.query, state.firstFriendRequest, state.moreFriendRequests, cacheManager.isContactsSyncAllowed(), state.currentUserId)
                    )
                }
                actionEvents.emit(DorbeDorEffect.RequestContactPermission.INSTANCE)
            }

            is ExploreUserAction -> userActionFacade.onPendingAction(action, actionEvents, null)
            else -> Unit
        }
    }

    /**
     * Errors from handleAction are ignored.
     */
    override suspend fun handleError(action: ExploreActionContract, throwable: Throwable) = Unit
    /**
     * Collectors get a read-only view of actionEvents.
     */
    override val effects: SharedFlow<ExploreEffectContract> = actionEvents.asSharedFlow()
}
