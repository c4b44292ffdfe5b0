/*
 * Runs one explore search tab: UI actions enter through submitAction into one shared action
 * stream, and several flows filter that stream by action type to update an ExploreSearchUiState,
 * build paged results and record analytics. A submitted query replaces the paged result flow for
 * the section chosen in onStart. Paging load-state actions, together with the repository's result
 * count, decide whether the empty page, the loading indicator and the result list are visible.
 * Bind and view actions first get the item's position for the current query from the repository,
 * then report it to UnifiedSearchAnalytics. onStart must run before any submitted query, bind or
 * view action is handled, because those paths read the section it sets.
 */
package co.pridalor.android.features.explore.search

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import co.pridalor.android.explore.domain.entities.SearchSection
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.extensions.RemotePresentationState
import com.pridalor.core.extensions.isAppendLoading
import com.pridalor.core.extensions.isAppendNotLoading
import com.pridalor.core.extensions.isNotLoading
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import app.chat.getSimpleClassName
import app.ui.items.InviteItem
import app.social.DataItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.util.LogUtils
import co.pridalor.android.explore.domain.repositories.ExploreRepository
import analytics.UnifiedSearchAnalytics
import explore.search.injection.ExploreSearchUiState

class ExploreSearchViewModel(
    private val exploreRepository: ExploreRepository,
    private val userRepository: UserRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analytics: UnifiedSearchAnalytics
) : IRLViewModel() {
    /**
     * Set only by onStart; because it is lateinit, createPagingFlow, the bind and view handlers
     * and the load-state collector throw if they read it earlier.
     */
    private lateinit var searchSection: SearchSection

    /**
     * Has no replay or buffer, so actions submitted while nothing collects are dropped, and emit
     * suspends until every current collector has taken the value.
     */
    private val actions: MutableSharedFlow<SearchAction> = MutableSharedFlow()
    /**
     * Starts with the current user's id and empty query strings; every later update reads
     * state.value and emits a copy that changes only the named fields.
     */
    private val state: MutableStateFlow<ExploreSearchUiState> =
        MutableStateFlow(ExploreSearchUiState(userRepository.getCurrentUserId(), "", "", true, false, true, false, 126, null))
    private val stateFlow: StateFlow<ExploreSearchUiState> = state.asStateFlow()
    private val events: MutableSharedFlow<SearchEvent> = MutableSharedFlow()

    /**
     * A repeated identical QueryChanged action is skipped, so it does not rewrite the scroll
     * fields again.
     */
    private val queryFlow = actions
        .filterIsInstance<SearchAction.QueryChanged>()
        .distinctUntilChanged()
        .map { action -> action.query }
    /**
     * Emits the flag of the current state at once, which the combine in onStart needs before it
     * can produce anything.
     */
    private val hasMore = stateFlow
        .map { it.hasNotScrolledForCurrentSearch }
        .distinctUntilChanged()
    /**
     * Emits nothing until the first PresentationChanged action, so the clear-search combine stays
     * silent until then.
     */
    private val isPresented = actions
        .filterIsInstance<SearchAction.PresentationChanged>()
        .map { action ->
            action.state == RemotePresentationState.PRESENTED
        }
    private val loadState = actions
        .filterIsInstance<SearchAction.PagingStateChanged>()
        .distinctUntilChanged()
        .map { action ->
            action.states
        }
    /**
     * flatMapLatest cancels the previous query's paging flow when a new query is submitted, and
     * cachedIn shares the latest pages across collectors for the ViewModel's lifetime.
     */
    val pagingData: Flow<PagingData<DataItem>> = actions
        .filterIsInstance<SearchAction.QuerySubmitted>()
        .distinctUntilChanged()
        .map { action -> action.query }
        .flatMapLatest { query ->
            val current = state.value
            // Marks the search as not yet scrolled unless the query equals the one last recorded
            // from QueryChanged; for example, submitting "cats" after a QueryChanged with "cats"
            // sets the flag to false.
            state.emit(
                current.copy(
                    query = query,
                    hasNotScrolledForCurrentSearch = query != current.lastQueryScrolled
                )
            )
            createPagingFlow(query)
        }
        .cachedIn(viewModelScope)

    fun getState(): StateFlow<ExploreSearchUiState> = stateFlow
    fun getEvents(): SharedFlow<SearchEvent> =
        events

    init {
        viewModelScope.launch {
            // Records each changed query as lastQueryScrolled, and sets the flag to true while it
            // differs from the submitted query held in state.
            queryFlow.collect { query ->
                val current = state.value
                state.emit(
                    current.copy(
                        lastQueryScrolled = query,
                        hasNotScrolledForCurrentSearch = current.query != query
                    )
                )
            }
        }

        // Handles only bind and view actions; both read searchSection, so they must arrive after
        // onStart.
        viewModelScope.launch(dispatcherProvider.main) {
            actions.collect { action ->
                when (action) {
                    is SearchAction.BindItem -> {
                        // The repository returns the position that is passed on to analytics;
                        // BindItem and ViewItem differ only in which tracker they reach.
                        val position: Int =
                            exploreRepository.recordSearchSelection(
                                getState().value.query,
                                action.item,
                                searchSection
                            )
                        onBindItem(action.item, position)
                    }

                    is SearchAction.ViewItem -> {
                        val position: Int =
                            exploreRepository.recordSearchSelection(
                                getState().value.query,
                                action.item,
                                searchSection
                            )
                        onViewItem(action.item, position)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Each section maps to its own repository search; refresh defaults to true, and no caller here
     * passes another value.
     */
    private fun createPagingFlow(query: String, refresh: Boolean = true) =
        when (searchSection) {
            SearchSection.TOP -> exploreRepository.searchTop(query, refresh)
            SearchSection.GROUPS -> exploreRepository.searchGroup(query, refresh)
            SearchSection.EVENTS -> exploreRepository.searchEvent(query, refresh)
            SearchSection.PEOPLE -> exploreRepository.searchUser(query, refresh)
        }

    /**
     * Each call launches a new clear-search collector and a new load-state collector alongside any
     * earlier ones.
     */
    fun onStart(tab: SearchSection) {
        searchSection = tab
        viewModelScope.launch {
            // ClearSearch is emitted when the screen is presented and the current search is not
            // scrolled; distinctUntilChanged makes it fire once each time the combined value
            // becomes true, not on every repeated pair.
            combine(isPresented, hasMore) { presented, more ->
                presented && more
            }.distinctUntilChanged().collect { clear ->
                if (clear) events.emit(SearchEvent.ClearSearch.INSTANCE)
            }
        }
        collectLoadingState()
    }

    fun submitAction(action: SearchAction) {
        // Emits in a new coroutine so callers never suspend, even while collectors are busy.
        viewModelScope.launch { actions.emit(action) }
    }

    private fun collectLoadingState() {
        viewModelScope.launch(dispatcherProvider.main) {
            // Emptiness comes from the repository count for this section and the query in state,
            // not from the load states; for example, a count of 3 makes isEmpty false, which hides
            // the empty page and the loading indicator and shows the list whatever the load states
            // say.
            loadState.collect { loadStates ->
                val isEmpty =
                    exploreRepository.countSearchResults(searchSection, getState().value.query) == 0

                val current = state.value
                state.emit(
                    current.copy(
                        isEmptyPageVisible = loadStates.refresh.isNotLoading() &&
                                loadStates.append.endOfPaginationReached &&
                                isEmpty,
                        isLoadingVisible = loadStates.isAppendLoading() && isEmpty,
                        isResultListVisible = loadStates.isAppendNotLoading() || !isEmpty
                    )
                )
            }
        }
    }

    /**
     * Reports bound groups and events as viewed and bound users as shown, each with the current
     * time and the repository position; other item types are ignored.
     */
    private fun onBindItem(item: DataItem, position: Int) {
        viewModelScope.launch(dispatcherProvider.main) {
            try {
                val query = getState().value.query
                when (item) {
                    is GroupItem -> analytics.trackGroupViewed(item.id.toString(), System.currentTimeMillis(), position, searchSection)
                    is InviteItem -> analytics.trackEventViewed(item.id.toString(), System.currentTimeMillis(), position, searchSection)
                    is FriendItem -> analytics.trackUserShown(item.friend.id.toString(), System.currentTimeMillis(), position, searchSection)
                    else -> {}
                }
            } catch (t: Throwable) {
                // Any analytics failure is logged and caught here, so it ends neither this
                // coroutine nor reaches the caller.
                LogUtils.error(this.getSimpleClassName(), "UnifiedSearchAnalytics", t)
            }
        }
    }

    /**
     * Same dispatch as onBindItem but for opened items: groups and events are reported as clicked,
     * users as viewed.
     */
    private fun onViewItem(item: DataItem, position: Int) {
        viewModelScope.launch(dispatcherProvider.main) {
            try {
                val query = getState().value.query
                when (item) {
                    is GroupItem -> analytics.trackGroupClicked(item.id.toString(), System.currentTimeMillis(), position, searchSection)
                    is InviteItem -> analytics.trackEventClicked(item.id.toString(), System.currentTimeMillis(), position, searchSection)
                    is FriendItem -> analytics.trackUserViewed(item.friend.id.toString(), System.currentTimeMillis(), position, searchSection)
                    else -> {}
                }
            } catch (t: Throwable) {
                LogUtils.error(this.getSimpleClassName(), "UnifiedSearchAnalytics", t)
            }
        }
    }
}

/** ExploreSearchUiState's copy with the named, defaulted parameters that the Java class's own copy lacks. */
private fun ExploreSearchUiState.copy(
    query: String = this.query,
    lastQueryScrolled: String = this.lastQueryScrolled,
    hasNotScrolledForCurrentSearch: Boolean = this.hasNotScrolledForCurrentSearch,
    isEmptyPageVisible: Boolean = this.isEmptyPageVisible,
    isLoadingVisible: Boolean = this.isLoadingVisible,
    isResultListVisible: Boolean = this.isResultListVisible,
): ExploreSearchUiState = copy(
    currentUserId, query, lastQueryScrolled, hasNotScrolledForCurrentSearch, isEmptyPageVisible, isLoadingVisible,
    isResultListVisible
)
