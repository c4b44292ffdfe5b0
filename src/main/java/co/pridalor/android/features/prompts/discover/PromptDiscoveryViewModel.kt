/*
 * Loads prompt discovery categories for a permission state and exposes them as one view-state
 * flow. discover stores the permissions, then launches a fetch in viewModelScope, bracketed by the
 * loading counter. On success the category map is replaced; on failure an error message is sent to
 * the snackbar manager. state combines the loading flag, the categories and the messages, and
 * turns the map keys into the category list.
 */
package co.pridalor.android.features.prompts.discover

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ErrorMessageMapper.toErrorMessage
import co.pridalor.android.domain.usecases.FetchPromptDiscoverCategoriesUseCase
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.resultentities.DiscoveryItem
import com.pridalor.core.resultentities.PromptDiscoverCategoryItem
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

public class PromptDiscoveryViewModel(
  private val fetchCategories: FetchPromptDiscoverCategoriesUseCase,
  private val snackbarManager: SnackbarManager
): ViewModel() {
  
  private val loadingCounter: ObservableLoadingCounter = ObservableLoadingCounter()
  
  /**
   * This is Compose state, not a flow, so setting it alone does not re-emit state. It is only read
   * when one of the combined flows emits.
   */
  private var permissionState: PermissionState by mutableStateOf(PermissionState.PRESETS.denyAll())
  
  private val categoriesState: MutableStateFlow<Map<PromptDiscoverCategoryItem, List<DiscoveryItem.Prompt>>> = MutableStateFlow(emptyMap())
  
  /**
   * combine emits only after all three sources have emitted at least once. The category list and
   * map stay empty until a fetch succeeds.
   */
  public val state: Flow<PromptDiscoverViewState> = combine(loadingCounter.observeLoading(), categoriesState, snackbarManager.observeMessages()) { loading, categories, error ->
    PromptDiscoverViewState(loading, categories.keys.toList(), categories, permissionState.canCreatePrompt, error)
  }
  
  public fun discover(permissions: PermissionState) {
    permissionState = permissions
    this.viewModelScope.launch {
      loadingCounter.beginLoading()
      // runCatching also catches CancellationException.
      runCatching {
        fetchCategories.doWork(FetchPromptDiscoverCategoriesUseCase.Params(permissions))
      }.onFailure { t ->
        t.printStackTrace()
        // Ending the load before the rethrow keeps beginLoading and endLoading paired, even when
        // the coroutine is cancelled.
        loadingCounter.endLoading()
        if (t is CancellationException) throw t
        snackbarManager.showMessage(toErrorMessage(t))
      }.onSuccess { categories ->
        loadingCounter.endLoading()
        // The whole map is replaced, so the list order follows the map's key order.
        categoriesState.value = categories
      }
    }
  }
}
