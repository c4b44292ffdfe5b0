/*
 * Drives a topic picker screen: it loads topic categories, filters them by a debounced search,
 * tracks which tag chips the user has selected and saves those tags for a holder id. Five flows
 * feed one combined State: the loading counter, the query, the last error, the shown categories
 * and the live selection. Initialize must come first, because it stores the holder id and source
 * that Save later reads. It also fills the categories and sets both the live selection and the
 * baseline snapshot. Chip toggles and searches then change the flows, and Save ends with a
 * one-shot navigation or error effect.
 */
package co.pridalor.android.explore.topics

import androidx.lifecycle.viewModelScope
import co.pridalor.android.explore.domain.entities.TopicsSources
import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.util.ObservableLoadingCounter
import dispatchers.DispatcherProvider
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import app.util.LogUtils
import app.explore.model.Interaction as TopicTag
import app.explore.model.Topic
import co.pridalor.android.explore.tracking.TopicsDevEventTracker
import topics.ui.TopicCategoryUiState as CategoryGroup
import topics.ui.TopicChipUiState as TopicChip
import usecases.GetSelectedTopicsUseCase
import usecases.UpdateHashtagsUseCase

class TopicsViewModel(
    private val getTopicsCategoriesUseCase: GetTopicsCategoriesUseCase,
    private val updateHashtagsUseCase: UpdateHashtagsUseCase,
    private val getSelectedTopicsUseCase: GetSelectedTopicsUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val topicsDevEventTracker: TopicsDevEventTracker,
) : BaseViewModel<TopicsViewModel.Action, TopicsViewModel.Effect, TopicsViewModel.State>() {

    // region Delegates
    private var topicHolderId by Delegates.notNull<Long>()
    /**
     * Delegates.notNull throws if this or topicHolderId is read before Initialize sets it, so a
     * Save sent first fails.
     */
    private var topicsSources by Delegates.notNull<TopicsSources>()
    // endregion

    // region State variables
    private var isNewGroup: Boolean = false
    /**
     * Baseline selection from the last load; the save button compares the live selection against
     * it.
     */
    private var selectedCategories: Set<TopicChip> = emptySet()
    // endregion

    private val loadingCounter = ObservableLoadingCounter()

    private val queryFlow = MutableStateFlow<String?>(null)
    private val topicsFlow = MutableStateFlow<Set<Topic>>(emptySet())
    /**
     * Live selection; it differs from selectedCategories once the user toggles a chip.
     */
    private val selectedFlow = MutableStateFlow<Set<TopicChip>>(emptySet())
    private val errorFlow = MutableStateFlow<Throwable?>(null)

    private val effectFlow = MutableSharedFlow<Effect>()

    /**
     * The query is debounced by 300 ms and null is skipped. mapLatest cancels a search that is
     * still running when a newer query arrives. Failures from the use case are caught inside
     * queryTopics, so catch only sees exceptions thrown out of it.
     */
    init {
        queryFlow.debounce(300)
            .filterNotNull()
            .mapLatest { queryTopics(it) }
            .catch { errorFlow.value = it }
            .launchIn(viewModelScope)
    }

    /**
     * SharingStarted.Eagerly starts collecting when the view model is built, so State.Loading is
     * replaced as soon as all five flows have a value.
     */
    @Suppress("MagicNumber")
    override val state: StateFlow<State> = combine(
        loadingCounter.observeLoading(),
        queryFlow,
        errorFlow,
        topicsFlow,
        selectedFlow,
    ) { isLoading, searchQuery, error, topics, selected ->
        val groups = topics.map { topic ->
            CategoryGroup(
                topic.category.id,
                topic.category.imageUrl,
                topic.category.name
                    .replaceFirstChar { char -> char.uppercase(Locale.ROOT) },
                topic.chipColor,
                topic.items.map { tag ->
                    TopicChip(
                        tag.name,
                        selected.any { it.name == tag.name },
                        topic.chipColor,
                    )
                },
            )
        }.toSet()

        // True after any toggle that changes the selection, and always true for a new group, so a
        // new group can save an unchanged selection.
        val isSaveButtonEnabled = selected != selectedCategories || isNewGroup

        // Order matters: loading hides an error, and an error hides the empty result.
        when {
            isLoading -> State.Loading
            error != null -> State.Error(selectedCategories = selected)
            // Empty is shown only for a search with no match; with no query and no groups the
            // branch falls through to Success with an empty list.
            groups.isEmpty() && searchQuery.isValidCharSequence() ->
                State.Empty(
                    selectedCategories = selected,
                    query = searchQuery,
                )

            else -> State.Success(
                isRefreshing = isLoading,
                searchQuery = searchQuery.orEmpty(),
                categories = groups,
                isSaveButtonEnabled = isSaveButtonEnabled,
                isNewGroup = isNewGroup,
                selectedCategories = selected,
            )
        }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = State.Loading,
        )

    override suspend fun handleAction(action: Action) {
        when (action) {
            is Action.Search -> queryFlow.value = action.query
            is Action.Initialize -> initialize(action)
            is Action.SelectChip -> toggleChipUseCase(action.name)
            is Action.Save -> saveTopics()
            is Action.Back -> effectFlow.emit(Effect.NavigateBack(null))
        }
    }

    /**
     * Any failure while handling an action turns the state into State.Error until a later load
     * succeeds and clears errorFlow.
     */
    override suspend fun handleError(action: Action, error: Throwable) {
        errorFlow.value = error
    }

    override val effects: SharedFlow<Effect> = effectFlow

    private suspend fun queryTopics(query: String) {
        withContext(dispatcherProvider.io()) {
            getTopicsCategoriesUseCase(forceReload = false)
                .onSuccess { categories ->
                    errorFlow.value = null
                    // Categories with no matching tag are dropped, and kept categories are
                    // narrowed to matching tags, case-insensitively. Example: query "ro" against
                    // tags Rock and Jazz keeps only Rock. An empty query matches every tag.
                    topicsFlow.value = categories
                        .filter { it.items.any { tag -> tag.name.contains(query, ignoreCase = true) } }
                        .map { it.copy(it.category, it.items.filter { tag -> tag.name.contains(query, ignoreCase = true) }, it.chipColor) }
                        .toSet()
                }
                .onFailure {
                    LogUtils.error(TAG, "Failed to query topics", it)
                    errorFlow.value = it
                }
        }
    }

    /**
     * Looks only at the categories on screen in a Success state, so a chip hidden by the current
     * search, or any chip while loading, returns null.
     */
    private fun findCategory(name: String): TopicChip? {
        val currentState = (state.value as? State.Success)
            ?: return null
        return currentState.categories.flatMap { it.categories }.find { it.name == name }
    }

    /**
     * Membership uses the equals of the tag type. A tag found in two topics gives two chips, each
     * with its own topic's chip colour.
     */
    private fun List<Topic>.applySelection(selectedItems: List<TopicTag>): List<TopicChip> {
        return flatMap { topic ->
            topic.items
                .filter { it in selectedItems }
                .map { topicItem ->
                    TopicChip(
                        topicItem.name,
                        true,
                        topic.chipColor,
                    )
                }
        }
    }

    private suspend fun initialize(action: Action.Initialize) {
        this.topicHolderId = action.topicHolderId
        this.topicsSources = action.topicsSources
        this.isNewGroup = action.isNewGroup

        withContext(dispatcherProvider.io()) {
            // The counter is raised on this path, so the combined state reports Loading until
            // endLoading runs.
            loadingCounter.beginLoading()
            getTopicsCategoriesUseCase(forceReload = false)
                .onSuccess { categories ->
                    errorFlow.value = null
                    // The full, unfiltered list is shown, replacing any earlier search result.
                    topicsFlow.value = categories.toSet()
                    // Explicit topic names, or any source other than GROUP, are used as given.
                    // Only a GROUP source with an empty list loads the stored selection for the
                    // holder id.
                    if (action.selectedTopics.isNotEmpty() || topicsSources != TopicsSources.GROUP) {
                        updateCategories(
                            categories = categories,
                            selectedItems = action.selectedTopics.map { TopicTag(it) },
                        )
                    } else {
                        initializeSelectedItems(
                            categories = categories,
                            topicHolderId = topicHolderId,
                            topicsSources = topicsSources,
                        )
                    }
                }
                .onFailure {
                    LogUtils.error(TAG, "Failed to initialize topics", it)
                    errorFlow.value = it
                }
            loadingCounter.endLoading()
        }
    }

    private suspend fun initializeSelectedItems(
        categories: List<Topic>,
        topicHolderId: Long,
        topicsSources: TopicsSources,
    ) {
        // On failure the selection stays as it was and the state turns to Error.
        getSelectedTopicsUseCase(topicHolderId, topicsSources)
            .onSuccess { selectedTags ->
                updateCategories(
                    categories = categories,
                    selectedItems = selectedTags,
                )
            }
            .onFailure {
                LogUtils.error(TAG, "Failed to load selected topics", it)
                errorFlow.value = it
            }
    }

    private suspend fun saveTopics() {
        loadingCounter.beginLoading()
        withContext(dispatcherProvider.io()) {
            // Only the chip names are sent; colours and selected flags are not.
            val hashtags = selectedFlow.value.map { it.name }

            updateHashtagsUseCase.updateHashtags(topicHolderId, hashtags, topicsSources)
                .onSuccess {
                    // A new group goes on to inviting members for the same id. Otherwise the saved
                    // names go back to the caller, and the counter is left raised while the screen
                    // leaves.
                    if (isNewGroup) {
                        loadingCounter.endLoading()
                        effectFlow.emit(Effect.NavigateToInviteMembers(topicHolderId))
                    } else {
                        effectFlow.emit(Effect.NavigateBack(selectedFlow.value.map { it.name }))
                    }
                }
                .onFailure {
                    // The failure becomes a toast effect and does not touch errorFlow, so the
                    // chips stay on screen for a retry.
                    loadingCounter.endLoading()
                    effectFlow.emit(Effect.ShowErrorToast(it))
                }
        }
    }

    private fun toggleChipUseCase(name: String) {
        val selected = selectedFlow.value.toMutableSet()
        // Chips match by name only, so a second tap on a name unselects it whatever its colour.
        val selectedCategory = selected.find { it.name == name }
        if (selectedCategory != null) {
            selected.remove(selectedCategory)
        } else {
            val category = findCategory(name)
            if (category != null) {
                selected.add(category)
            } else {
                // No chip with that name is on screen, so the selection stays unchanged. The
                // StateFlow then ignores the equal set assigned below.
                topicsDevEventTracker.trackChipNotFound(name)
            }
        }
        selectedFlow.value = selected
    }

    private fun updateCategories(
        categories: List<Topic>,
        selectedItems: List<TopicTag>,
    ) {
        // The snapshot and the live selection are set to the same set, so the save button starts
        // disabled unless this is a new group.
        selectedCategories = categories.applySelection(selectedItems).toSet()
        selectedFlow.value = selectedCategories
    }

    /**
     * Every state carries the live selection so the UI can keep it across loading, empty and error
     * screens; Loading carries none.
     */
    sealed class State(open val selectedCategories: Set<TopicChip>) {
        object Loading : State(emptySet())

        data class Success(
            val isRefreshing: Boolean,
            val searchQuery: String,
            val categories: Set<CategoryGroup>,
            val isSaveButtonEnabled: Boolean,
            val isNewGroup: Boolean,
            override val selectedCategories: Set<TopicChip>,
        ) : State(selectedCategories)

        data class Empty(
            val query: String,
            override val selectedCategories: Set<TopicChip>,
        ) : State(selectedCategories)

        data class Error(
            override val selectedCategories: Set<TopicChip>,
        ) : State(selectedCategories)
    }

    sealed class Action {
        data class Initialize(
            val topicHolderId: Long,
            val topicsSources: TopicsSources,
            val selectedTopics: List<String>,
            val isNewGroup: Boolean,
        ) : Action()

        data class Search(val query: String) : Action()
        data class SelectChip(val name: String) : Action()
        object Save : Action()
        object Back : Action()
    }

    sealed class Effect {
        data class NavigateToInviteMembers(val groupId: Long) : Effect()
        /**
         * Null when the user goes back without saving; a list of tag names after a successful save
         * of an existing holder.
         */
        data class NavigateBack(val selectedTopics: List<String>?) : Effect()
        data class ShowErrorToast(val error: Throwable) : Effect()
    }

    companion object {
        /**
         * simpleName is nullable, so orEmpty ensures the log tag is never null.
         */
        private val TAG = TopicsViewModel::class.simpleName.orEmpty()
    }
}
