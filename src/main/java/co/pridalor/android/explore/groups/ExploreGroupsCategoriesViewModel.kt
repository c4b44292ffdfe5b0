/*
 * A view model for a category picker that keeps the picked category ids, the loaded topics, the
 * explore scope and the latest explored location. Initialize seeds these, and the other actions
 * change them. A combine started in init joins them into a new CategoriesState whenever any of
 * them changes. Actions reach the state only through these flows, while one-off events such as
 * opening the modal or an error go out through a separate shared effect flow. A location reaches
 * the state only through the flow from getLatestExploredLocationFlowUseCase.
 */
package co.pridalor.android.explore.groups

import androidx.lifecycle.viewModelScope
import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase
import co.pridalor.android.explore.location.parameters.LocationParameters
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.domain.entity.ExploreScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.explore.model.Location2
import app.explore.model.Topic
import explore.analytics.ExploreAnalyticsTracker
import category.ExploreCategory
import category.ExploreCategoryMapper
import co.pridalor.android.explore.domain.usecases.GetLocationUseCase
import co.pridalor.android.explore.domain.usecases.UpdateLocationUseCase
import co.pridalor.android.explore.tracking.TopicsDevEventTracker
import dispatchers.DispatcherProvider

class ExploreGroupsCategoriesViewModel(
    private val getTopicsCategoriesUseCase: GetTopicsCategoriesUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val topicsDevEventTracker: TopicsDevEventTracker,
    private val getLatestExploredLocationFlowUseCase: GetLocationUseCase,
    private val saveExploredLocationUseCase: UpdateLocationUseCase,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker
) : BaseViewModel<ExploreGroupsCategoriesViewModel.CategoriesAction, ExploreGroupsCategoriesViewModel.CategoriesEffect, ExploreGroupsCategoriesViewModel.CategoriesState>() {
    sealed class CategoriesAction {
        object OpenCategories : CategoriesAction()
        data class Initialize(val topicCategoryIds: List<Long>, val exploreScope: ExploreScope) :
            CategoriesAction()

        data class OnCategoriesSelected(val categories: Set<Long>) : CategoriesAction()
        data class UpdateLocation(val locationParams: LocationParameters) : CategoriesAction()
    }

    sealed class CategoriesEffect {
        data class ShowCategoriesModal(val selectedCategories: List<Long>) : CategoriesEffect()
        data class ShowErrorToast(val error: Throwable) : CategoriesEffect()
    }

    /**
     * A plain class rather than a data class, so equality is by identity and every new instance
     * counts as a change for the StateFlow.
     */
    class CategoriesState(
        val categories: Set<ExploreCategory> = emptySet(),
        val selectedCategories: Set<ExploreCategory>? = null,
        val exploreScope: ExploreScope? = null,
        val label: String? = null,
        val location: Location2? = null,
        val needsReload: Boolean = true,
        val isSubmitEnabled: Boolean = false
    )

    /**
     * May hold ids that match no loaded topic; the combine drops those when it builds
     * selectedCategories.
     */
    private val selectedCategoryIds = MutableStateFlow(emptySet<Long>())
    private val topicCategories = MutableStateFlow(emptySet<Topic>())
    private val exploreScope = MutableStateFlow<ExploreScope?>(null)
    private val uiEffects = MutableSharedFlow<CategoriesEffect>()
    private val mutableState = MutableStateFlow(CategoriesState())
    private val stateFlow = mutableState.asStateFlow()

    init {
        // Combine flow that has categories and selected category ID updates and emit a new state.
        viewModelScope.launch {
            // Emits only after all four flows have produced a value. The three MutableStateFlows
            // start with values, so the first state waits for the location flow.
            combine(
                topicCategories,
                selectedCategoryIds,
                exploreScope,
                getLatestExploredLocationFlowUseCase(false).distinctUntilChanged()
            ) { latestTopicCategories,
                currentSelectedCategoryIds,
                currentExploreScope, location ->
                val categories =
                    latestTopicCategories.map { topic -> ExploreCategoryMapper.map(topic) }.toSet()
                // For example, topics with category ids 1, 2 and 3 and selected ids {2, 5} give a
                // set holding only category 2.
                val selectedCategories =
                    categories.filter { itemCategory ->
                        currentSelectedCategoryIds.contains(itemCategory.id)
                    }.toSet()

                // Submitting needs a scope, at least one selected category and a location.
                val isSubmitEnabled =
                    currentExploreScope != null && selectedCategories.isNotEmpty() && location != null

                // Reload when submitting was not enabled before, the selected categories changed,
                // or the location has not been explored yet.
                val needsReload = !stateFlow.value.isSubmitEnabled || (
                    selectedCategories != mutableState.value.selectedCategories || (location != null && !location.isExplored)
                    )

                // needsReload is computed against the previous state, which is replaced only by
                // the emit below. For example, a previous state that was submittable with {A}, a
                // new selection {A} and an explored location give false.
                CategoriesState(
                    categories = categories,
                    selectedCategories = selectedCategories,
                    exploreScope = currentExploreScope,
                    location = location,
                    needsReload = needsReload,
                    isSubmitEnabled = isSubmitEnabled
                ).also {
                    mutableState.emit(it)
                }
            }.collect()
        }
    }

    override val effects: SharedFlow<CategoriesEffect> = uiEffects

    override val state: StateFlow<CategoriesState> = stateFlow

    override suspend fun handleAction(action: CategoriesAction) {
        when (action) {
            is CategoriesAction.Initialize -> initialize(action)
            // A MutableSharedFlow made without replay drops this effect if nothing is collecting
            // at the time.
            CategoriesAction.OpenCategories -> uiEffects.emit(
                CategoriesEffect.ShowCategoriesModal(selectedCategories = selectedCategoryIds.value.toList())
            )
            is CategoriesAction.OnCategoriesSelected -> handleCategoriesSelected(action)
            is CategoriesAction.UpdateLocation -> onLocationChanged(action.locationParams)
        }
    }

    /**
     * Turns the error for any action into a toast effect, whatever the action was.
     */
    override suspend fun handleError(action: CategoriesAction, error: Throwable) {
        uiEffects.emit(CategoriesEffect.ShowErrorToast(error = error))
    }

    /**
     * Merges into the current selection rather than replacing it, and the set collapses
     * duplicates. For example, {1, 2} plus [2, 3] gives {1, 2, 3}.
     */
    private suspend fun addSelectedCategoryIds(categories: List<Long>) {
        val list = selectedCategoryIds
            .value
            .toMutableSet()
            .apply { addAll(categories) }

        selectedCategoryIds.value = list
    }

    /**
     * Tracks one click for each loaded topic whose category id is in the new set. The scope is
     * read from the published state, so no click is tracked until the combine has emitted a
     * non-null scope.
     */
    private suspend fun handleCategoriesSelected(action: CategoriesAction.OnCategoriesSelected) {
        val selectedCategories = topicCategories.value.filter { topic ->
            action.categories.contains(topic.category.id)
        }

        for (selectedCategory in selectedCategories) {
            val scope = stateFlow.value.exploreScope

            if (scope != null) {
                exploreAnalyticsTracker.trackCategoryClick(
                    selectedCategory.category.name,
                    scope
                )
            }
        }

        // Replaces the whole selection, unlike Initialize, and keeps ids that have no loaded
        // topic.
        selectedCategoryIds.value = action.categories
    }

    /**
     * Each assignment wakes the combine. Because the scope is set last, after the suspending load,
     * isSubmitEnabled stays false until the categories have been fetched.
     */
    private suspend fun initialize(action: CategoriesAction.Initialize) {
        addSelectedCategoryIds(action.topicCategoryIds)
        initializeTopicCategories()
        exploreScope.value = action.exploreScope
    }

    private suspend fun initializeTopicCategories() {
        // The load runs on the io dispatcher, and the false argument is passed through unchanged.
        val result = withContext(dispatcherProvider.io) {
            getTopicsCategoriesUseCase(false)
        }

        // On failure topicCategories keeps its previous value, and initialize still goes on to set
        // the scope.
        if (result.isSuccess) {
            topicCategories.value = result.getOrThrow().toSet()
        }

        result.exceptionOrNull()?.let { error ->
            topicsDevEventTracker.trackError(Exception(error))
            uiEffects.emit(CategoriesEffect.ShowErrorToast(error = error))
        }
    }

    /**
     * Only saves the converted parameters on the io dispatcher and leaves the state untouched
     * here.
     */
    private suspend fun onLocationChanged(locationParams: LocationParameters) {
        withContext(dispatcherProvider.io) {
            saveExploredLocationUseCase(locationParams.toDomain(), false)
        }
    }
}
