/*
 * Fetches poll discovery categories and exposes them to the UI as one view state. discover stores
 * the settings, then runs the fetch in the view model's scope between loading-counter calls,
 * storing results in discoveredPolls or sending failures to the snackbar manager. state re-emits
 * whenever the loading flag, the category map or snackbar errors change.
 */
package co.pridalor.android.features.polls.discover

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.pridalor.android.domain.usecases.FetchPollDiscoverCategoriesUseCase
import com.pridalor.core.model.poll.PollSettings
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import app.repository.ErrorMessageMapper.toErrorMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ZalneLorViewModel(
    private val fetchCategories: FetchPollDiscoverCategoriesUseCase,
    private val snackbarManager: SnackbarManager,
) : ViewModel() {
    private val loadingCounter = ObservableLoadingCounter()
    private var pollSettings by mutableStateOf(PollSettings.defaultSettings())
    /**
     * Starts empty, so state shows no categories until the first fetch succeeds.
     */
    private val discoveredPolls = MutableStateFlow<Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Poll>>>(emptyMap())

    /**
     * canCreatePoll is read from pollSettings at each emission, so changing pollSettings alone
     * does not produce a new state.
     */
    val state: Flow<PollDiscoverViewState> = combine(
        loadingCounter.observeLoading(),
        discoveredPolls,
        snackbarManager.errors,
    ) { loading, categories, error ->
        PollDiscoverViewState(
            loading,
            categories,
            pollSettings.canCreatePoll,
            error,
        )
    }

    fun discover(pollSettings: PollSettings) {
        this.pollSettings = pollSettings
        viewModelScope.launch {
            loadingCounter.beginLoading()
            // endLoading runs before onSuccess or onFailure on both paths, so each beginLoading is
            // matched exactly once.
            runCatching { fetchCategories.doWork(Unit) }
                .also { loadingCounter.endLoading() }
                .onSuccess { discoveredPolls.value = it }
                .onFailure { snackbarManager.showError(toErrorMessage(it)) }
        }
    }
}
