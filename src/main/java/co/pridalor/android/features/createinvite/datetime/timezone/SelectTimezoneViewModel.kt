/*
 * Drives a timezone picker: handleAction routes each intent to loading the list, feeding search
 * text into a debounced flow, toggling a selection, or emitting a Close effect. The current choice
 * is kept in selectedTimezone, apart from the published state, and each state emission passes
 * whether a choice exists as its last argument. Results are deduplicated by name before being
 * mapped to TimezoneState. Effects go out through a SharedFlow with no replay, so only an active
 * collector receives them.
 */
package co.pridalor.android.features.createinvite.datetime.timezone

import androidx.lifecycle.viewModelScope
import app.chat.getSimpleClassName
import dispatchers.DispatcherProvider
import app.media.ItemSource
import app.social.TimezoneInfo
import app.util.LogUtils
import com.pridalor.android.core.ui.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectTimezoneViewModel(
    private val timezoneUtils: ItemSource,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<TimezoneIntent, TimezoneNavigation, SearchTimezoneState>() {
    /**
     * Kept outside the state so it survives rebuilds of the result list; initData or
     * selectTimezone set it, and a search whose results lack it clears it.
     */
    private var selectedTimezone: TimezoneState? = null

    private val eventFlow = MutableSharedFlow<TimezoneNavigation>()
    override val effects: SharedFlow<TimezoneNavigation> = eventFlow.asSharedFlow()

    private val mutableStateFlow: MutableStateFlow<SearchTimezoneState> =
        MutableStateFlow(SearchTimezoneState.companion.empty)
    override val state: StateFlow<SearchTimezoneState> = mutableStateFlow.asStateFlow()

    private val queryChanges = MutableSharedFlow<String>()

    init {
        // Because of debounce(300), only the last query after 300 ms of quiet reaches
        // onQueryChange; typing "Lon" then "Lond" within 300 ms runs a single search for "Lond".
        viewModelScope.launch {
            queryChanges
                .debounce(300)
                .collect { query -> onQueryChange(query) }
        }
    }

    private suspend fun initData(query: String) {
        dispatcherProvider.io
        eventFlow.emit(TimezoneNavigation.Finish.INSTANCE)
        // An item is marked selected when its id equals the passed argument, and the last such
        // match becomes selectedTimezone.
        val results = timezoneUtils.getItems().distinctBy { it.name }
            .map { tz ->
                TimezoneState.factory.fromInfo(tz, tz.id == query)
                    .also { if (it.isSelected) selectedTimezone = it }
            }
        eventFlow.emit(TimezoneNavigation.Back.INSTANCE)
        mutableStateFlow.emit(state.value.copy(state.value.query, results, selectedTimezone != null))
    }

    private suspend fun onQueryChange(query: String) {
        withContext(dispatcherProvider.io) {
            // An unchanged query skips the lookup and emits nothing.
            if (state.value.query != query) {
                var hasSelection = false
                val results = timezoneUtils.getItemsByQuery( query).distinctBy { it.name }
                    .map { tz ->
                            TimezoneState.factory.fromInfo(tz, tz.id == selectedTimezone?.id)
                            .also { if (it.isSelected) hasSelection = true }
                    }
                // If the previous choice is not in the new results it is dropped, so a later
                // confirmation closes with null.
                if (!hasSelection) selectedTimezone = null
                mutableStateFlow.emit(state.value.copy(query, results, selectedTimezone != null))
            }
        }
    }

    private suspend fun navigateBack() {
        eventFlow.emit(TimezoneNavigation.Close(null))
    }

    private suspend fun confirmSelection() {
        eventFlow.emit(TimezoneNavigation.Close(selectedTimezone))
    }

    private suspend fun selectTimezone(timezone: TimezoneState) {
        withContext(dispatcherProvider.default) {
            // Tapping the selected item deselects it; tapping another marks only that id true,
            // clearing every other item.
            val willSelect = !timezone.isSelected
            val newResults = state.value.searchResults.map {
                    TimezoneState.`copy$default`(it, null, null, 0, it.id == timezone.id && willSelect, 7, null)
            }

            selectedTimezone = if (willSelect) timezone  else null

            mutableStateFlow.emit(state.value.copy(state.value.query, newResults, willSelect))
        }
    }

    override suspend fun handleAction(action: TimezoneIntent) {
        when (action) {
            is TimezoneIntent.Initialize -> initData(action.selectedTimezoneId)
            // ClearAll closes with null, while Dismiss closes with the current selection.
            TimezoneIntent.ClearAll.INSTANCE -> navigateBack()
            is TimezoneIntent.OnSelect -> selectTimezone(action.timezoneInfo)
            TimezoneIntent.Dismiss.INSTANCE -> confirmSelection()
            is TimezoneIntent.Search -> queryChanges.emit(action.query)
        }
    }

    override suspend fun handleError(
        action: TimezoneIntent,
        e: Throwable
    ) {
        // Failures are only logged; state and effects stay as they were.
        LogUtils.error(getSimpleClassName(), "handleErrorOnAction", e)
    }
}
