/*
 * Drives the Explore screen by holding its UI state in a StateFlow, turning user actions into
 * state changes or one-off effects, and reporting analytics. The UI calls submitAction, which
 * emits into a shared flow. A single collector, started by refresh, sends each action to a
 * suspending handler. That handler either copies the current state and emits it, or emits an
 * effect on eventFlow. The init block starts observing the latest explored location and the
 * chats-tab flag as soon as the view model is built, independent of refresh. Group, invite and
 * section methods pass straight to use cases or repositories, returning their LiveData or emitting
 * loading, refresh and error effects.
 */
package co.pridalor.android.features.explore

import explore.analytics.ExploreAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import category.ExploreCategory
import category.ExploreCategoryMapper
import app.explore.model.Location2
import pv.ChatConfig
import co.pridalor.android.R
import co.pridalor.android.explore.domain.entities.SearchSection
import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase
import co.pridalor.android.explore.location.parameters.LocationParameters
import co.pridalor.android.features.explore.exploreentity.ExploreEntityScope
import co.pridalor.android.features.group.JoinGroupUseCase
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.event.Event
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import app.chat.getOrNull
import app.chat.getSimpleClassName
import app.ui.items.IRLGroupItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import com.pridalor.core.model.user.current.CurrentUser
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import co.pridalor.android.explore.domain.usecases.GetLocationUseCase
import co.pridalor.android.explore.domain.usecases.ObserveLocationUseCase
import co.pridalor.android.explore.domain.usecases.UpdateLocationUseCase
import app.util.LogUtils
import app.result.Result2 as DataResult
import analytics.UnifiedSearchAnalytics
import app.pelratec.PelraTecView
import co.pridalor.android.explore.tracking.TopicsDevEventTracker
import co.pridalor.android.features.explore.ExploreEffect as ExploreEvent

class ExploreViewModel(
    override val userRepository: UserRepository,
    override val inviteRepository: InviteRepository,
    private val exploreRepository: ExploreRepository,
    override val friendActionRepository: FriendActionRepository,
    private val joinGroupUseCase: JoinGroupUseCase,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker,
    private val getTopicsCategoriesUseCase: GetTopicsCategoriesUseCase,
    private val getLatestExploredLocationFlowUseCase: GetLocationUseCase,
    private val makeUnexploredLatestExploredLocationUseCase: ObserveLocationUseCase,
    private val saveExploredLocationUseCase: UpdateLocationUseCase,
    override val dispatchers: DispatcherProvider,
    private val topicsDevEventTracker: TopicsDevEventTracker,
    override val groupRepository: GroupRepository,
    override val contextSource: PelraTecView,
    private val unifiedSearchAnalytics: UnifiedSearchAnalytics,
    private val chatConfig: ChatConfig
) : IRLViewModel(), UserViewModel, ProfileFollowingOptionsExecutor {
    // region Coroutine & Subjects
    private val searchQueryChannel = MutableSharedFlow<String>()
    /**
     * Carries each submitted search query. It has no replay, so a collector that subscribes after
     * a submit never sees that query.
     */
    val searchQueryFlow: SharedFlow<String> = searchQueryChannel.asSharedFlow()

    /**
     * One-off effects for the UI, such as dismiss, navigation and errors. With no replay or
     * buffer, an emit waits for current subscribers, and an effect emitted while nothing collects
     * is dropped.
     */
    private val eventChannel = MutableSharedFlow<ExploreEvent>()
    val eventFlow: SharedFlow<ExploreEvent> = eventChannel.asSharedFlow()

    /**
     * Has no replay, so an action emitted before collectAction has subscribed is lost rather than
     * queued.
     */
    private val actionChannel = MutableSharedFlow<ExploreAction>()

    /**
     * Holds the single action collector so that repeated refresh calls do not start a second one
     * that would handle every action twice.
     */
    private var actionJob: Job? = null

    /**
     * Starts from the default state; every later change replaces this value with a modified copy.
     */
    private val uiState: MutableStateFlow<ExploreState> = MutableStateFlow(ExploreState.Companion.createDefault())

    private val uiStateFlow: StateFlow<ExploreState> = uiState.asStateFlow()

    /**
     * Read-only view of the state for the UI; writes go only through this class.
     */
    fun getUiStateFlow(): StateFlow<ExploreState> {
        return uiStateFlow
    }

    init {
        collectSelectLocation()
    }

    /**
     * Ties the user and profile interface work to the view model's lifetime, so it is cancelled in
     * onCleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Skips null emissions, so collectors only ever see a signed-in user.
     */
    override val currentUserFlow: Flow<CurrentUser>
        get() = userRepository.observeCurrentUser().filterNotNull()

    /**
     * Only one collector runs on the flow, so every action is handled once. Actions run one after
     * another because each handler suspends inside the collector.
     */
    private fun collectAction() {
        // A collector that has completed or been cancelled is replaced; an active one is kept.
        if (actionJob?.isActive == true) return
        actionJob = viewModelScope.launch {
            // Handlers run in order inside this collect. A slow one, such as a category click that
            // waits on IO, delays every later action.
            actionChannel.collect {
                when (it) {
                    is ExploreAction.OnFocusChanged -> searchFocusChange(it)
                    is ExploreAction.OnSubmitSearch -> submitQuery(it)
                    is ExploreAction.OnClickSeeMore -> scrollToSection(it)
                    is ExploreAction.OnQueryChanged -> onQueryChanged(it.query)
                    is ExploreAction.SearchResultEmpty -> onSearchResultEmpty(it)
                    // These three are single objects, so they are matched by equality rather than
                    // by type.
                    ExploreAction.OnBackPressed.INSTANCE -> cancelSearch()
                    ExploreAction.OnClearSearch.INSTANCE -> reloadData()
                    ExploreAction.OnRetrySearch.INSTANCE -> retrySearch()
                    is ExploreAction.OnCategoriesClicked -> goToExploreCategories(it)
                    is ExploreAction.OnSearchSectionChanged -> onSearchSectionChanged(it.tabPosition)
                    is ExploreAction.UpdateLocation -> onUpdateLocation(it.locationParameters)
                    else -> {
                        // Ignore for others
                    }
                }
            }
        }
    }

    private fun collectSelectLocation() {
        // Runs on IO for the life of the view model because the location collect below never
        // completes on its own.
        viewModelScope.launch(dispatchers.io) {
            // Called and finished before the chats flag is set and before the location stream is
            // opened, since the calls run in sequence.
            makeUnexploredLatestExploredLocationUseCase(true)
            // The chats tab (top chats) shows only while trending chats are enabled.
            updateUiState(uiState.value.copy(isChatsTabVisible = chatConfig.isTrendingChatEnabled()))
            // collectLatest drops the work for a location if a newer one arrives. A null location
            // is skipped, so the last selected location stays in the state.
            getLatestExploredLocationFlowUseCase(true).collectLatest { location ->
                if (location == null) return@collectLatest
                // update applies the copy atomically against the latest state, so concurrent
                // writes from action handlers are not overwritten.
                uiState.update { it.copy(selectedLocationId = location.id, locationInfo = location) }
                // Reports a pick only for a location not yet explored, and only when it has a
                // name.
                if (!location.isExplored) {
                    location.name?.let { exploreAnalyticsTracker.trackLocationPick(it) }
                }
            }
        }
    }

    /**
     * Each call starts a new analytics session and reloads categories without forcing a refresh;
     * the action collector is started only once.
     */
    fun refresh() {
        exploreAnalyticsTracker.startSession()
        collectAction() // Start Action Collector as well
        initializeTopicCategories()
    }

    /**
     * Closes the session opened by refresh.
     */
    override fun onCleared() {
        super.onCleared()
        exploreAnalyticsTracker.endSession()
    }

    /**
     * Fetches topic categories on IO. On success, it maps each one to an ExploreCategory and
     * stores them as a set, so equal mapped categories collapse into one entry.
     */
    private fun initializeTopicCategories(forceRefresh: Boolean = false) {
        viewModelScope.launch(dispatchers.io) {
            getTopicsCategoriesUseCase(forceRefresh)
                .onSuccess { topicsCategories ->
                    val categories = topicsCategories.map { ExploreCategoryMapper.map(it) }.toSet()
                    uiState.update { it.copy(categories = categories) }
                }
                .onFailure {
                    // On failure, the categories already in state are left as they are and the
                    // error goes to the dev tracker.
                    topicsDevEventTracker.trackError(Exception(it))
                }
        }
    }

    /**
     * Callers build newState from uiState.value before calling this, so the write is not atomic
     * with that read. An equal state causes no new emission to collectors.
     */
    private suspend fun updateUiState(newState: ExploreState) {
        uiState.emit(newState)
    }

    /**
     * Launches so that callers on the main thread never suspend; the action reaches a handler only
     * once the collector is running.
     */
    fun submitAction(action: ExploreAction) {
        viewModelScope.launch {
            actionChannel.emit(action)
        }
    }

    private suspend fun cancelSearch() {
        // Dismiss is emitted before the state reset. Both the query and the empty-result view are
        // cleared, and the explore tabs return.
        eventChannel.emit(ExploreEvent.Dismiss.INSTANCE)
        updateUiState(
            uiState.value.copy(
                query = "",
                isSearchTabsVisible = false,
                isExploreTabsVisible = true,
                navigationIcon = R.drawable.ic_back_explore_chevron,
                isCancelSearchVisible = false,
                isSearchEmptyVisible = false
            )
        )
        // Discards search analytics buffered during the abandoned search.
        unifiedSearchAnalytics.clearBufferedEvents()
    }

    private suspend fun onQueryChanged(query: String) {
        updateUiState(uiState.value.copy(query = query))
    }

    /**
     * Gaining focus shows the cancel control. Losing focus with an empty query returns to the
     * explore tabs. Losing it with text keeps the search view as it is.
     */
    private suspend fun searchFocusChange(action: ExploreAction.OnFocusChanged) {
        val previous = uiState.value
        if (action.hasFocus) {
            updateUiState(previous.copy(isCancelSearchVisible = true))
        } else if (previous.query.isEmpty()) {
            updateUiState(
                previous.copy(
                    isSearchTabsVisible = false,
                    isExploreTabsVisible = true,
                    navigationIcon = R.drawable.ic_back_explore_chevron,
                    isCancelSearchVisible = false
                )
            )
        }
    }

    private suspend fun submitQuery(action: ExploreAction.OnSubmitSearch) {
        // Invalid queries are ignored completely, with no analytics, effect or state change.
        if (!action.query.isValidCharSequence()) return
        // A search session starts only when moving from explore into search; submitting again
        // while search tabs show continues the same session.
        if (!uiStateFlow.value.isSearchTabsVisible) {
            unifiedSearchAnalytics.startSession()
        }
        // The query goes out before the state switches to search tabs, and this emit waits until
        // every current query collector has taken it.
        searchQueryChannel.emit(action.query)
        eventChannel.emit(ExploreEvent.Dismiss.INSTANCE)
        updateUiState(
            uiState.value.copy(
                query = action.query,
                isSearchTabsVisible = true,
                isExploreTabsVisible = false,
                isCancelSearchVisible = true,
                isSearchEmptyVisible = false
            )
        )
    }

    /**
     * Runs on IO. It saves the current location with a false flag, then reports and navigates.
     */
    private suspend fun goToExploreCategories(action: ExploreAction.OnCategoriesClicked) {
        withContext(dispatchers.io) {
            uiState.value.locationInfo?.let { unlockedLocation ->
                saveExploredLocationUseCase(unlockedLocation, false)
            }

            // An id not among the loaded categories still navigates, but it is reported with an
            // empty name.
            val category = uiState.value.categories.firstOrNull { category -> category.id == action.categoryId }
            exploreAnalyticsTracker.trackCategoryClick(category?.name ?: "", action.exploreScope)
            eventChannel.emit(ExploreEvent.GoToExploreGroupCategories(action.categoryId, action.exploreScope))
        }
    }

    private suspend fun scrollToSection(action: ExploreAction.OnClickSeeMore) {
        // indexOf gives -1 when the tab is not in searchSections, and SelectTab(-1) is still
        // emitted. With sections TOP then one other, asking for the second gives 1.
        val index = uiState.value.searchSections.indexOf(action.tab)
        eventChannel.emit(ExploreEvent.SelectTab(index))
    }

    private suspend fun onSearchResultEmpty(action: ExploreAction.SearchResultEmpty) {
        // Only an empty TOP result hides the search tabs and shows the empty view; empty results
        // in other sections change nothing.
        if (action.tab == SearchSection.TOP) {
            updateUiState(
                uiState.value.copy(
                    isSearchTabsVisible = false,
                    isSearchEmptyVisible = true
                )
            )
        }
    }

    /**
     * Retrying resets the screen in the same way as backing out of search.
     */
    private suspend fun retrySearch() {
        cancelSearch()
    }

    /**
     * Only hides the retry banner; the query and tab visibility stay as they are.
     */
    private suspend fun reloadData() {
        updateUiState(
            uiState.value.copy(
                isRetryBannerVisible = false
            )
        )
    }

    private suspend fun onUpdateLocation(locationParameters: LocationParameters) =
        withContext(dispatchers.io) {
            val selectedLocationId = uiState.value.selectedLocationId
            // Saves only when the id differs from the selected one. For example, selected "a" with
            // parameters "a" does nothing, while parameters "b" save with flag true, unlike the
            // false used on category clicks.
            if (selectedLocationId != locationParameters.locationId) {
                val unlockedLocation = locationParameters.toDomain()
                saveExploredLocationUseCase(unlockedLocation, true)
            }
        }

    /**
     * The result is not used by the collector. Any throwable from the lookup or analytics is
     * logged and swallowed, so the action collector keeps running.
     */
    private suspend fun onSearchSectionChanged(tabPosition: Int): Any? = withContext(dispatchers.io) {
        try {
            // A null lookup for tabPosition skips analytics.
            uiState.value.searchSections.getOrNull(tabPosition)?.also { searchSection ->
                unifiedSearchAnalytics.onSearchSectionChanged(searchSection)
            }
        } catch (e: Throwable) {
            LogUtils.error(this.getSimpleClassName(), ::onSearchSectionChanged.name, e)
        }
    }

    fun requestJoinGroup(group: IRLGroupItem) {
        viewModelScope.launch(dispatchers.io) {
            // LoadMore is emitted before the join and Refresh after it, whatever the result, so
            // the UI's busy indicator always ends.
            eventChannel.emit(ExploreEvent.LoadMore.INSTANCE)
            val joinResult = joinGroupUseCase(group.key, group.groupId, group.groupStatus)
            eventChannel.emit(ExploreEvent.Refresh.INSTANCE)

            when (joinResult) {
                is DataResult.Success -> {
                    val joinStatus = joinResult.data
                    // The at-capacity effect needs the group key, so a full group with no key
                    // shows nothing.
                    if (joinStatus.isAtCapacity) {
                        group.key?.let { key ->
                            eventChannel.emit(ExploreEvent.GroupAction.ShowGroupAtCapacity(group.groupId, key))
                        }
                    }
                }
                is DataResult.Error -> eventChannel.emit(ExploreEvent.ShowError(joinResult.reason.localizedMessage))
            }
        }
    }

    fun didTapInviteInSection(sectionId: Long, sectionKey: String) {
        // Runs on IO and reports no result back to the caller.
        viewModelScope.launch(dispatchers.io) {
            exploreRepository.didTapInviteInSection(
                sectionId,
                sectionKey
            )
        }
    }

    fun trackEntityView(entityScope: ExploreEntityScope) {
        // Viewing an entity is recorded as a click on its section scope.
        exploreAnalyticsTracker.trackSectionClick(entityScope.exploreScope)
    }

    /**
     * While search is active, this queues OnBackPressed and returns false. Otherwise it returns
     * true with no action.
     */
    fun handleBackPressed() = if (uiState.value.isSearchActive()) {
        submitAction(ExploreAction.OnBackPressed.INSTANCE)
        false
    } else {
        true
    }

    /** Accepting is joining (attending) this one plan; the privacy and notify flags go nowhere. */
    fun acceptInvite(eventId: Long, isPublic: Boolean, notifyFriends: Boolean): LiveData<Resource<Event?>> {
        return inviteRepository.join(eventId, false)
    }

    /** Declining answers "next time" for this one plan (guess). */
    fun declineInvite(eventId: Long, notifyHost: Boolean): LiveData<Resource<Event?>> {
        return inviteRepository.nextTime(eventId, false)
    }

    fun markInterested(eventId: Long, interested: Boolean): LiveData<Resource<Any>> {
        // Passes the interested flag through, with a constant false third argument as in the join
        // and next-time calls.
        return inviteRepository.interestedInvite(eventId, interested, false)
    }

    fun sendInviteMessage(inviteId: Long, message: String?): LiveData<Resource<Void>> {
        return inviteRepository.sendInviteMessage(inviteId, message)
    }

    fun reportInvite(inviteId: Long, reason: String?): LiveData<Resource<Any>> {
        return inviteRepository.reportInvite(inviteId, reason)
    }

    /** Ignoring an invite marks it not interested. */
    fun ignoreInvite(inviteId: Long): LiveData<Resource<Event?>> {
        return inviteRepository.notInterestedInInvite(inviteId)
    }

    /**
     * Returns the repository's LiveData directly; nothing here observes it.
     */
    fun deleteInvite(inviteId: Long): LiveData<Resource<Unit>> {
        return inviteRepository.deleteInvite(inviteId)
    }

    /** A hidden plan leaves only the viewer's lists (removed from plans); else it is deleted. */
    fun hideInvite(inviteId: Long, hide: Boolean): LiveData<out Resource<*>> {
        // Both branches return differently typed resources, hence the wildcard LiveData type.
        return if (hide) inviteRepository.removeFromPlans(inviteId) else inviteRepository.deleteInvite(inviteId)
    }
}

/** ExploreState's copy with the named, defaulted parameters that the Java class's own copy lacks. */
private fun ExploreState.copy(
    query: String = this.query,
    isSearchTabsVisible: Boolean = this.isSearchTabsVisible,
    isExploreTabsVisible: Boolean = this.isExploreTabsVisible,
    isClearSearchVisible: Boolean = this.isClearSearchVisible,
    isRetryBannerVisible: Boolean = this.isRetryBannerVisible,
    navigationIcon: Int? = this.navigationIcon,
    searchSections: List<SearchSection> = this.searchSections,
    isCancelSearchVisible: Boolean = this.isCancelSearchVisible,
    isSearchEmptyVisible: Boolean = this.isSearchEmptyVisible,
    categories: Set<ExploreCategory> = this.categories,
    selectedLocationId: String? = this.selectedLocationId,
    locationInfo: Location2? = this.locationInfo,
    isChatsTabVisible: Boolean = this.isChatsTabVisible,
): ExploreState = copy(
    query, isSearchTabsVisible, isExploreTabsVisible, isClearSearchVisible, isRetryBannerVisible, navigationIcon,
    searchSections, isCancelSearchVisible, isSearchEmptyVisible, categories, selectedLocationId, locationInfo, isChatsTabVisible
)
