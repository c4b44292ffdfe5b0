/*
 * Shows a paged list of explore sections for one ExploreEntityScope, using a paging source from
 * ExploreRepository and an ExploreRemoteMediator, and holds the topic categories in exploreState.
 * initialize() loads the categories and starts the observer for pending actions. loadDataItems()
 * stores the scope that the other methods read and then lets the base class start loading.
 * Requests to open categories or a section are kept in pendingAction and run only once the list is
 * not loading. Navigation to categories goes out on actions2, and other effects go out on
 * mutableEvents.
 */
package co.pridalor.android.features.explore.exploreentity

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import category.ExploreCategory
import category.ExploreCategoryMapper
import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase
import co.pridalor.android.features.explore.ExploreEffect
import co.pridalor.android.features.explore.ExploreRepository
import co.pridalor.android.features.explore.action.ExploreEntityActionFacade
import co.pridalor.android.features.explore.detail.exploreentities.ExploreSectionEntityScope
import co.pridalor.android.features.explore.usecase.ExploreListPagingSourceUseCase
import co.pridalor.android.features.explore.usecase.FetchExploreUseCase
import com.pridalor.android.core.ui.entities.ExploreType
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.core.model.explore.ExploreSection
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.lists.DataItemListViewModel
import app.ui.lists.ExploreActionContract
import dispatchers.DispatcherProvider
import app.chat.getSimpleClassName
import app.social.EventInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.util.LogUtils.error as logError
import app.explore2.ExploreRemoteMediator
import app.util.LogUtils

/**
 * Only the first two parameters and the default dispatcher go to the base class; the others are
 * used by this class.
 */
class ExploreEntityViewModel(
    pagingSourceUseCase: ExploreListPagingSourceUseCase,
    snackbarManager: SnackbarManager,
    private val fetchExploreUseCase: FetchExploreUseCase,
    private val exploreRepository: ExploreRepository,
    private val getTopicsCategoriesUseCase: GetTopicsCategoriesUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val exploreEntityActionFacade: ExploreEntityActionFacade,
) : DataItemListViewModel<ExploreEntityScope, ExploreSection>(
    pagingSourceUseCase,
    snackbarManager,
    dispatcherProvider.default,
) {
    /**
     * Emitted on actions2, a stream separate from the base class's mutableEvents.
     */
    sealed class ExploreAction {
        data class GoToExploreGroupCategories(val categoryIds: List<Long>, val exploreScope: ExploreScope) : ExploreAction()
    }

    data class ExploreState(
        val categories: Set<ExploreCategory> = emptySet(),
    )

    /**
     * Stored instead of handled at once, so the navigation waits for loading to finish and, here,
     * for categories.
     */
    data class SetPendingExploreCategories(val categoryIds: List<Long>) : ExploreActionContract

    data class SetPendingExploreSection(val sectionKey: String) : ExploreActionContract

    /**
     * Holds at most one request, so a newer SetPending action replaces one that has not run yet.
     */
    private var pendingAction: ExploreActionContract? = null

    /**
     * pendingActionVersion is not a flow, so it cannot wake the combine in observerPendingAction
     * by itself. Raising this counter does, for example from 0 to 1, even if the new action is
     * equal to the old one.
     */
    private val pendingActionVersion = MutableStateFlow(0)

    /**
     * Until loadDataItems runs, onCategoryClicked and getAnalyticsPage read the exploreScope of
     * Empty.EMPTY.
     */
    private var scope: ExploreEntityScope = ExploreEntityScope.Empty.EMPTY

    private val mutableState = MutableStateFlow(ExploreState())

    /**
     * No replay and no buffer, so an action emitted while nothing collects is lost.
     */
    private val mutableActions2: MutableSharedFlow<ExploreAction> = MutableSharedFlow()

    val actions2: SharedFlow<ExploreAction> get() = mutableActions2

    val exploreState: StateFlow<ExploreState> get() = mutableState

    /**
     * Sends the single id as it is, without checking it against the loaded categories as
     * navigateToCategories does.
     */
    fun onCategoryClicked(categoryId: Long) {
        viewModelScope.launch {
            mutableActions2.emit(
                ExploreAction.GoToExploreGroupCategories(
                    categoryIds = listOf(categoryId),
                    exploreScope = scope.exploreScope,
                ),
            )
        }
    }

    override suspend fun handleAction(action: ExploreActionContract) {
        // The launch lets handleAction return before the action is stored or forwarded.
        viewModelScope.launch(dispatcherProvider.default) {
            when (action) {
                is SetPendingExploreCategories, is SetPendingExploreSection -> {
                    pendingAction = action
                    pendingActionVersion.value = pendingActionVersion.value + 1
                }
                else -> {
                    // Every action other than the two pending kinds goes to the facade, with
                    // analytics params based on the current scope.
                    exploreEntityActionFacade.onPendingAction(
                        action,
                        mutableEvents,
                        createAnalyticsParams(),
                    )
                }
            }
        }
    }

    fun handleInteraction(interaction: EventInteraction) {
        viewModelScope.launch {
            // Passes the base class's actions, not actions2.
            exploreEntityActionFacade.handleInteraction(interaction, scope.exploreScope, actions)
        }
    }

    fun initialize() {
        viewModelScope.launch(dispatcherProvider.default) {
            // If the call fails, categories stay empty, and any pending category request keeps
            // waiting.
            getTopicsCategoriesUseCase(false).onSuccess { data ->
                mutableState.value = mutableState.value.copy(
                    categories = data.map { topic ->
                        ExploreCategoryMapper.map(topic)
                    }.toSet(),
                )
            }
        }
        // Each call to initialize starts another observer.
        observerPendingAction()
    }

    override fun loadDataItems(scope: ExploreEntityScope) {
        // Set before super.loadDataItems, so the analytics page and the navigate methods see the
        // new scope.
        this.scope = scope
        observeJoinUseCase()
        super.loadDataItems(scope)
    }

    override fun createPagingSource(scope: ExploreEntityScope): PagingSource<Int, ExploreSection> {
        return exploreRepository.getSectionsPagingSource(scope.exploreScope)
    }

    /**
     * Builds the mediator from the scope passed in, including its subtitle, not from the stored
     * field.
     */
    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    override suspend fun createRemoteMediator(scope: ExploreEntityScope): RemoteMediator<Int, ExploreSection> {
        return ExploreRemoteMediator(
            scope.exploreScope,
            scope.subtitle,
            fetchExploreUseCase,
            dispatcherProvider,
        )
    }

    override fun onCleared() {
        // viewModelScope is cancelled on clearing, so a separate scope is used to let
        // handleEventActions run after that.
        CoroutineScope(dispatcherProvider.default).launch {
            exploreEntityActionFacade.handleEventActions()
        }
        super.onCleared()
    }

    private fun createAnalyticsParams(): ExploreAnalyticsEvents.ExploreAnalyticsParams =
        ExploreAnalyticsEvents.ExploreAnalyticsParams(
            getAnalyticsPage(), null, null,
        )

    /**
     * A scope of GROUPS gives PAGE_GROUP, and every other scope, including the empty default,
     * gives PAGE_EVENT.
     */
    private fun getAnalyticsPage(): ExploreAnalyticsEvents.Page = if (scope.exploreScope == ExploreScope.GROUPS) {
        ExploreAnalyticsEvents.Page.PAGE_GROUP
    } else {
        ExploreAnalyticsEvents.Page.PAGE_EVENT
    }

    private fun observeJoinUseCase() {
        viewModelScope.launch(dispatcherProvider.default) {
            exploreEntityActionFacade.handleGroupActions(mutableEvents)
        }
    }

    // Runs the pending navigation once the list is no longer loading.
    private fun observerPendingAction() {
        viewModelScope.launch(dispatcherProvider.default) {
            try {
                // Once state, mutableState and pendingActionVersion have each emitted, every later
                // emission from any of them runs the lambda again.
                combine(
                    state,
                    mutableState,
                    pendingActionVersion,
                ) { viewState, state, _ ->
                    if (!viewState.loading) {
                        // pendingAction is read again on every emission of any flow. Each
                        // navigate call clears it, so a pending navigation runs at most once.
                        when (pendingAction) {
                            is SetPendingExploreCategories -> {
                                // If categories are empty, pendingAction stays set, and arriving
                                // categories trigger another try.
                                if (state.categories.isNotEmpty()) {
                                    navigateToCategories(state.categories)
                                }
                            }

                            is SetPendingExploreSection -> {
                                navigateToPendingSection()
                            }
                        }
                    }
                }.collect()
            } catch (e: Throwable) {
                // Any throw ends the collection, and after that no pending action is handled.
                LogUtils.error(this.getSimpleClassName(), "processSelectedSection", e)
            }
        }
    }

    private suspend fun navigateToCategories(categories: Set<ExploreCategory>) {
        // The cast holds because the caller checks the type of pendingAction first.
        val action = pendingAction as SetPendingExploreCategories
        // For example, pending ids [3, 7] and loaded ids {7, 9} give [7]. Pending ids [3] would
        // give an empty list, and ClearSelection is emitted.
        val selectedCategoryIds = categories
            .filter { category -> action.categoryIds.contains(category.id) }
            .map { it.id }
        if (selectedCategoryIds.isNotEmpty()) {
            mutableActions2.emit(
                ExploreAction.GoToExploreGroupCategories(
                    categoryIds = selectedCategoryIds,
                    exploreScope = scope.exploreScope,
                ),
            )
        } else {
            mutableEvents.emit(
                ExploreEffect.ClearSelection.INSTANCE,
            )
        }
        pendingAction = null
    }

    private suspend fun navigateToPendingSection() {
        val action = pendingAction as SetPendingExploreSection
        // The scope's exploreScope.value is passed as fallback, and a null result leads to Retry.
        val actualSection = exploreRepository.getExploreSectionName(
            id = action.sectionKey,
            fallback = scope.exploreScope.value,
        )
        if (actualSection != null) {
            // Inside this initializer, scope still refers to the field, and the local only hides
            // it afterwards.
            val scope = ExploreSectionEntityScope(
                scopeTitle = actualSection,
                exploreScope = scope.exploreScope,
                exploreType = ExploreType.SectionKey(action.sectionKey),
                subtitle2 = scope.subtitle,
            )
            mutableEvents.emit(
                ExploreEffect.ShowEntitySection(
                    scope,
                ),
            )
        } else {
            mutableEvents.emit(ExploreEffect.Retry.INSTANCE)
        }
        // Cleared after Retry too, so a failed lookup is not tried again unless a new
        // SetPendingExploreSection arrives.
        pendingAction = null
    }
}
