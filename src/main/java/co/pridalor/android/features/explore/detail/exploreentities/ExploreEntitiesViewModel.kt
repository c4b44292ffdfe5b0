/*
 * Backs a paged list of explore entities that comes either from one section key or from a set of
 * category ids. loadDataItems stores the scope first, because analytics params, interaction
 * handling and both factory overrides branch on its exploreType or read its exploreScope. After
 * storing the scope, loadDataItems starts the group-action observer and hands off to the base list
 * view model. User actions and interactions go to the action facade in coroutines, and pending
 * event actions are flushed when the view model is cleared.
 */
package co.pridalor.android.features.explore.detail.exploreentities

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import app.chat.model.ExploreEventMarker
import app.explore.di.FetchExploreCategoriesPageUseCase
import app.explore.di.FetchExploreSectionPageUseCase
import app.social.EventInteraction
import app.ui.lists.ExploreActionContract
import co.pridalor.android.features.explore.ExploreRepository
import co.pridalor.android.features.explore.action.ExploreEntityActionFacade
import co.pridalor.android.features.explore.detail.exploreentities.usecase.ExploreSectionPagingSourceUseCase
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreCategoriesUseCase
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase
import com.pridalor.android.core.ui.entities.ExploreType
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents
import dispatchers.DispatcherProvider
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.lists.DataItemListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExploreEntitiesViewModel(
    pagingSourceUseCase: ExploreSectionPagingSourceUseCase,
    snackbarManager: SnackbarManager,
    private val getExploreSectionEntityMarkerUseCase: FetchExploreSectionPageUseCase,
    private val getExploreCategoriesEntityMarkerUseCase: FetchExploreCategoriesPageUseCase,
    private val fetchExploreSectionUseCase: FetchExploreSectionUseCase,
    private val fetchExploreCategoriesUseCase: FetchExploreCategoriesUseCase,
    private val exploreRepository: ExploreRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val exploreEntityActionUseCase: ExploreEntityActionFacade
) : DataItemListViewModel<ExploreSectionEntityScope, ExploreEventMarker>(
    pagingSourceUseCase,
    snackbarManager,
    dispatcherProvider.io,
) {

    /**
     * Holds the scope from the most recent loadDataItems call. Until that call it is Empty, so
     * analytics params and interactions use Empty's exploreScope and exploreType.
     */
    private var scope: ExploreSectionEntityScope = ExploreSectionEntityScope.Empty

    /**
     * Maps the scope type to an analytics page: a section key gives the view-all page, and
     * category ids give the category search page. The when is an expression with no else branch,
     * so a new ExploreType subtype needs a branch here.
     */
    private fun resolvePage(): ExploreAnalyticsEvents.Page {
        return when (scope.exploreType) {
            is ExploreType.SectionKey -> ExploreAnalyticsEvents.Page.PAGE_VIEW_ALL
            is ExploreType.Categories -> ExploreAnalyticsEvents.Page.PAGE_CATEGORY_SEARCH
        }
    }

    /**
     * The middle argument is always null here. Params are rebuilt on each call, so they reflect
     * the scope current at that moment.
     */
    private fun buildAnalyticsParams(): ExploreAnalyticsEvents.ExploreAnalyticsParams {
        return ExploreAnalyticsEvents.ExploreAnalyticsParams(
            resolvePage(),
            null,
            scope.exploreType
        )
    }

    /**
     * This suspend override does not wait for the facade. It launches in viewModelScope on IO and
     * returns at once, so the work is cancelled along with the view model.
     */
    override suspend fun handleAction(action: ExploreActionContract) {
        viewModelScope.launch(dispatcherProvider.io) {
            exploreEntityActionUseCase.onPendingAction(
                action,
                mutableEvents,
                buildAnalyticsParams()
            )
        }
    }

    /**
     * Runs on viewModelScope's default dispatcher, not IO, and passes the current scope's
     * exploreScope with the base class's actions.
     */
    fun handleInteraction(interaction: EventInteraction) {
        viewModelScope.launch {
            exploreEntityActionUseCase.handleInteraction(
                interaction,
                scope.exploreScope,
                actions
            )
        }
    }

    override fun loadDataItems(scope: ExploreSectionEntityScope) {
        // Assigned before the observer and the base load start, so later analytics and interaction
        // calls read this scope.
        this.scope = scope
        observeJoinUseCase()
        super.loadDataItems(scope)
    }

    /**
     * Both branches pass the same exploreScope and differ only in the key: the section key or the
     * category id list.
     */
    override fun createPagingSource(scope: ExploreSectionEntityScope): PagingSource<Int, ExploreEventMarker> {
        return when (val type = scope.exploreType) {
            is ExploreType.SectionKey -> exploreRepository.getSectionPagingSource(
                scope.exploreScope, type.sectionKey
            )
            is ExploreType.Categories -> exploreRepository.getCategoriesPagingSource(
                scope.exploreScope, type.categoriesIds
            )
        }
    }

    @OptIn(androidx.paging.ExperimentalPagingApi::class)
    override suspend fun createRemoteMediator(scope: ExploreSectionEntityScope): RemoteMediator<Int, ExploreEventMarker> {
        // Mirrors createPagingSource, so the mediator and the paging source for a scope use the
        // same section key or category ids. scope.subtitle fills the categories mediator's
        // entityKey.
        return when (val type = scope.exploreType) {
            is ExploreType.SectionKey -> ExploreSectionEntityMediator(
                scope.exploreScope,
                type.sectionKey,
                scope.subtitle,
                getExploreSectionEntityMarkerUseCase,
                fetchExploreSectionUseCase,
                dispatcherProvider
            )
            is ExploreType.Categories -> ExploreCategoriesEntityMediator(
                scope.exploreScope,
                type.categoriesIds,
                scope.subtitle,
                getExploreCategoriesEntityMarkerUseCase,
                fetchExploreCategoriesUseCase,
                dispatcherProvider
            )
        }
    }

    override fun onCleared() {
        // A separate CoroutineScope is used because viewModelScope is cancelled when the view
        // model is cleared. handleEventActions can still run on IO after that.
        CoroutineScope(dispatcherProvider.io).launch {
            exploreEntityActionUseCase.handleEventActions()
        }
        super.onCleared()
    }

    /**
     * Hands the facade mutableEvents so group actions surface as events. The coroutine ends when
     * viewModelScope is cancelled.
     */
    private fun observeJoinUseCase() {
        viewModelScope.launch(dispatcherProvider.io) {
            exploreEntityActionUseCase.handleGroupActions(mutableEvents)
        }
    }
}
