/*
 * View model for a screen where the user picks topic categories, exposing one screen state built
 * from four private flows: loading counter, last error, loaded topics and selected ids. Actions
 * drive the flows. Initialize seeds the selection and loads the topics through the use case on the
 * IO dispatcher, Refresh reloads with a forced reload, ClickCategory toggles an id, and Confirm
 * emits the chosen ids as a one-shot effect.
 */
package co.pridalor.android.explore.categories

import androidx.lifecycle.viewModelScope
import category.ExploreCategory
import category.ExploreCategoryMapper
import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.util.ObservableLoadingCounter
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import state.ErrorState
import state.LoadingState
import state.UiResult
import app.explore.model.Topic
import co.pridalor.android.explore.tracking.TopicsDevEventTracker

class CategoriesViewModel(
    private val getTopicsCategoriesUseCase: GetTopicsCategoriesUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val topicsDevEventTracker: TopicsDevEventTracker,
) : BaseViewModel<CategoriesViewModel.Action, CategoriesViewModel.Effect, CategoriesViewModel.ScreenState>() {

    /**
     * Each load calls beginLoading and then endLoading, so the screen shows Loading only while a
     * fetch is in flight.
     */
    private val loadingCounter = ObservableLoadingCounter()
    private val categories = MutableStateFlow<Set<Topic>>(emptySet())
    private val selectedCategoryIds = MutableStateFlow<Set<Long>>(emptySet())
    private val errorFlow = MutableStateFlow<Throwable?>(null)

    private val effectsChannel: MutableSharedFlow<Effect> = MutableSharedFlow()
    override val effects: SharedFlow<Effect> = effectsChannel
    /**
     * Precedence is loading, then error, then success, so a refresh hides the current list until
     * it finishes. Eagerly starts collection as soon as the view model is created.
     */
    override val state: StateFlow<ScreenState> = combine(
        loadingCounter.observeLoading(),
        errorFlow,
        categories,
        selectedCategoryIds,
    ) { isLoading, error, categories, selectedCategoryIds ->
        val mappedCategories = categories
            .map(ExploreCategoryMapper::map)
            .toSet()
        // Only selected ids that match a loaded category are shown. With selected ids {1, 5} and
        // topics 1 and 2, selectedCategories holds just category 1, while id 5 stays in
        // selectedCategoryIds.
        val mappedSelectedCategories = mappedCategories
            .filter { selectedCategoryIds.contains(it.id) }
            .toSet()

        when {
            isLoading -> ScreenState(UiResult.Loading(LoadingState.Default))
            error != null -> ScreenState(UiResult.Error(ErrorState.Generic))
            else -> ScreenState(
                UiResult.Success(
                    ViewState(
                        categories = mappedCategories,
                        selectedCategories = mappedSelectedCategories
                    )
                )
            )
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = ScreenState()
        )

    override suspend fun handleAction(action: Action) {
        when (action) {
            is Action.Initialize -> initialize(action.topicCategoryIds)
            is Action.Refresh -> initializeTopicCategories(refresh = true)
            is Action.ClickCategory -> toggleCategory(action.categoryId)
            // Emits the raw id set, including any ids that have no loaded category.
            Action.Confirm -> effectsChannel.emit(Effect.SetResultAndDismiss(selectedCategoryIds.value))
        }
    }

    /**
     * Reports the error as a toast effect. This never touches errorFlow, which only the load path
     * sets.
     */
    override suspend fun handleError(action: Action, error: Throwable) {
        effectsChannel.emit(Effect.ShowErrorToast(error))
    }

    /**
     * The selection is stored before loading, so the first successful state already has the ids.
     */
    private suspend fun initialize(topicCategoryIds: List<Long>) {
        updateSelectedCategories(topicCategoryIds)
        initializeTopicCategories()
    }

    private suspend fun initializeTopicCategories(refresh: Boolean = false) {
        loadingCounter.beginLoading()

        val topicCategoriesResult = withContext(dispatcherProvider.io) {
            getTopicsCategoriesUseCase(forceReload = refresh)
        }

        // Success replaces the topics and clears any earlier error. Failure is tracked and sets
        // the error but keeps the old topics, which the error state hides.
        topicCategoriesResult.fold(
            onSuccess = {
                loadingCounter.endLoading()
                categories.emit(it.toSet())
                errorFlow.emit(null)
            },
            onFailure = {
                topicsDevEventTracker.trackError(Exception(it))
                loadingCounter.endLoading()
                errorFlow.emit(it)
            }
        )
    }

    /**
     * Deselecting is refused when it would empty the selection. {3} clicked on 3 stays {3}, {3, 4}
     * clicked on 3 becomes {4}, and an unselected id is always added. Emitting an equal set does
     * not change the state flow's value.
     */
    private suspend fun toggleCategory(categoryId: Long) {
        val isSelected = selectedCategoryIds.value.contains(categoryId)
        val newCategories = selectedCategoryIds.value.toMutableSet()
        if (isSelected) {
            // Require at least one category to be selected
            if (selectedCategoryIds.value.size > 1) {
                newCategories.remove(categoryId)
            }
        } else {
            newCategories.add(categoryId)
        }

        selectedCategoryIds.emit(newCategories)
    }

    private suspend fun updateSelectedCategories(topicCategoryIds: List<Long>) {
        // Replaces the whole selection. Duplicate ids collapse, and an empty list leaves nothing
        // selected.
        selectedCategoryIds.emit(topicCategoryIds.toSet())
    }

    sealed class Action {
        data class ClickCategory(val categoryId: Long) : Action()

        data class Initialize(val topicCategoryIds: List<Long>) : Action()

        object Confirm : Action()

        object Refresh : Action()
    }

    sealed class Effect {
        data class SetResultAndDismiss(val categories: Set<Long>) : Effect()

        data class ShowErrorToast(val error: Throwable) : Effect()
    }

    /**
     * The default is Loading, which also serves as the state's initial value before the first
     * combine.
     */
    class ScreenState(
        val uiState: UiResult<ErrorState, ViewState, LoadingState> = UiResult.Loading(LoadingState.Default)
    )

    data class ViewState(
        val categories: Set<ExploreCategory> = emptySet(),
        val selectedCategories: Set<ExploreCategory> = emptySet(),
    )
}
