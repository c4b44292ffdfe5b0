/*
 * Backs a location search screen by turning LocationEvent actions into SearchLocationState updates
 * and one-off LocationEffect emissions. Typed queries arrive as SearchEvent, are debounced and
 * sent to the search use case, and the results plus at most one selected location live in the
 * state flow. Choosing the online entry, receiving a device location or closing the search emits a
 * CloseEffect carrying location parameters or null. Failures are mapped to messages and shown
 * through the snackbar manager.
 */
package co.pridalor.android.explore.location

import androidx.lifecycle.viewModelScope
import app.chat.getSimpleClassName
import dispatchers.DispatcherProvider
import co.pridalor.android.explore.location.parameters.LocationParametersMapper
import app.explore.model.Coordinate
import app.explore.model.Location2
import app.repository.ErrorMessageMapper
import app.util.LogUtils
import co.pridalor.android.explore.domain.usecases.SearchLocationUseCase
import co.pridalor.android.explore.location.LocationEffect.CloseEffect
import co.pridalor.android.explore.location.LocationEffect.HideKeyboardEffect
import co.pridalor.android.explore.location.LocationEffect.NavigateBackEffect
import co.pridalor.android.explore.location.LocationEffect.ShowKeyboardEffect
import co.pridalor.android.explore.location.LocationEvent.ClearLocationEvent
import co.pridalor.android.explore.location.LocationEvent.CloseSearchEvent
import co.pridalor.android.explore.location.LocationEvent.InitializeEvent
import co.pridalor.android.explore.location.LocationEvent.OnReceiveCurrentLocationEvent
import co.pridalor.android.explore.location.LocationEvent.OnRequestCurrentLocationFailEvent
import co.pridalor.android.explore.location.LocationEvent.OnSelectEvent
import co.pridalor.android.explore.location.LocationEvent.SearchEvent
import co.pridalor.android.explore.location.LocationEvent.UseCurrentLocationEvent
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.util.SnackbarManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class SearchLocationViewModel(
    private val snackbarManager: SnackbarManager,
    private val searchLocationUseCase: SearchLocationUseCase,
    private val dispatcherProvider: DispatcherProvider
) : BaseViewModel<LocationEvent, LocationEffect, SearchLocationState>() {
    /**
     * Has no replay or buffer, so an effect emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<LocationEffect>()
    override val effects = events.asSharedFlow()

    private val mutableState = MutableStateFlow(SearchLocationState.getEmpty())
    override val state = mutableState.asStateFlow()

    init {
        // Only a query followed by 300 ms without another SearchEvent is searched, and mapLatest
        // cancels a search still running when a newer query arrives.
        getActions()
            .filterIsInstance<SearchEvent>()
            .debounce(DEBOUNCE_MILLIS)
            .map { it.query }
            .mapLatest {
                onQueryChange(it)
            }
            .launchIn(viewModelScope)

        // Starts with an empty-query search, which onQueryChange skips if the state's query is
        // already empty.
        getLastUsedLocation()
    }

    private fun getLastUsedLocation() {
        viewModelScope.launch {
            onQueryChange("")
        }
    }

    override suspend fun handleAction(intent: LocationEvent) {
        when (intent) {
            is OnSelectEvent -> selectLocation(intent.location)
            // Closes with the selected location's parameters, or with null when nothing is
            // selected.
            CloseSearchEvent.INSTANCE -> processSelectedLocation()
            // Emits a CloseEffect built with no arguments, so no location parameters are passed.
            UseCurrentLocationEvent.INSTANCE -> clearSearch()
            is OnReceiveCurrentLocationEvent -> onReceiveCurrentLocation(intent)
            is OnRequestCurrentLocationFailEvent -> {
                onRequestCurrentLocationFail(intent.error)
            }

            ClearLocationEvent.INSTANCE -> events.emit(HideKeyboardEffect.INSTANCE)
            is InitializeEvent -> {
                // Keeps query, selection and results, and replaces only the two display flags from
                // the event.
                mutableState.value = state.value.copy(
                    state.value.query, state.value.selectedLocation, state.value.searchResults,
                    intent.showCurrentLocationAndOnline,
                    intent.showUseInputAsLocation
                )
            }
        }
    }

    override suspend fun handleError(action: LocationEvent, error: Throwable) {
        val errorMsg = ErrorMessageMapper.toErrorMessage(error)
        snackbarManager.show(errorMsg)
    }

    private suspend fun clearSearch() {
        events.emit(CloseEffect())
    }

    /**
     * Runs on the IO dispatcher, and both the initial search and the debounced pipeline funnel
     * through it.
     */
    private suspend fun onQueryChange(query: String): Unit = withContext(dispatcherProvider.io) {
        // Repeating the current query triggers no new search.
        if (state.value.query == query) {
            return@withContext
        }

        // Stores the new query and clears the selection before searching, while old results stay
        // visible until new ones arrive.
        mutableState.emit(state.value.copy(query, null, state.value.searchResults, state.value.showCurrentLocationAndOnline, state.value.showUseInputAsLocation))
        val result = searchLocationUseCase(query)
        result.onSuccess {
            // Drops stale results, for example those for "par" that arrive after the query became
            // "pari".
            if (query == state.value.query) {
                mutableState.emit(state.value.copy(state.value.query, state.value.selectedLocation, it, state.value.showCurrentLocationAndOnline, state.value.showUseInputAsLocation))
            }
        }.onFailure { throwable ->
            LogUtils.error(getSimpleClassName(), "Failed to query location", throwable)
            // On failure the previous results remain in the state.
            val errorMsg = ErrorMessageMapper.toErrorMessage(throwable)
            snackbarManager.show(errorMsg)
        }
    }

    private fun onReceiveCurrentLocation(event: OnReceiveCurrentLocationEvent) {
        viewModelScope.launch(dispatcherProvider.io) {
            // Navigates back first, then closes with the current-location parameters built from
            // the event's coordinates.
            events.emit(NavigateBackEffect.INSTANCE)
            val location = Location2.FACTORY.createCurrent(
                Coordinate(
                    event.latitude,
                    event.longitude
                )
            )
            events.emit(CloseEffect(LocationParametersMapper.toLocationParameters(location)))
        }
    }

    private fun onRequestCurrentLocationFail(error: Throwable) {
        viewModelScope.launch {
            // Navigates back and shows the error, with no CloseEffect emitted.
            events.emit(NavigateBackEffect.INSTANCE)
            val errorMsg = ErrorMessageMapper.toErrorMessage(error)
            snackbarManager.show(errorMsg)
        }
    }

    private suspend fun onSelectOnlineLocation() =
        withContext(dispatcherProvider.io) {
            // Closes with the online location's parameters and returns that location to the
            // caller.
            val location = Location2.FACTORY.createOnline()
            events.emit(CloseEffect(LocationParametersMapper.toLocationParameters(location)))
            location
        }

    private suspend fun processSelectedLocation() = withContext(dispatcherProvider.io) {
        events.emit(
            CloseEffect(
                state.value.selectedLocation?.let {
                    LocationParametersMapper.toLocationParameters(it)
                }
            )
        )
    }

    private suspend fun selectLocation(location: Location2) = withContext(dispatcherProvider.io) {
        // Tapping the current-location entry only asks the UI to show the keyboard and changes no
        // selection.
        if (location.isCurrent()) {
            events.emit(ShowKeyboardEffect.INSTANCE)
            return@withContext
        }

        if (location.isOnline()) {
            onSelectOnlineLocation()
            return@withContext
        }

        var selectedLocation: Location2? = null
        // Holds the tapped entry's new state, so tapping a selected entry deselects it.
        val isSelected = !location.isSelected()
        // Selection is exclusive. Given results [A selected, B], tapping B marks B and unmarks A,
        // and B becomes the selectedLocation. Tapping B again sets all flags false and leaves the
        // selection null.
        val searchResults = state.value.searchResults.map {
            if (it is Location2) {
                // Sets the flag on the copied entries that go into the new list, and matches the
                // tapped location by equality.
                val loc = it.copy(it.id, it.description, it.locationSlug, it.name, it.coordinate, it.isExplored)
                if (loc == location && isSelected) {
                    loc.isSelected = true
                    selectedLocation = loc
                } else {
                    loc.isSelected = false
                }
                loc
            } else {
                // Entries that are not Location2 pass through unchanged.
                it
            }
        }
        // Publishes the rebuilt list and the selection together in one state update.
        mutableState.emit(
            state.value.copy(
                state.value.query,
                selectedLocation,
                searchResults,
                state.value.showCurrentLocationAndOnline,
                state.value.showUseInputAsLocation
            )
        )
    }

    private companion object {
        /**
         * Quiet period, in milliseconds, before a typed query is searched.
         */
        private const val DEBOUNCE_MILLIS = 300L
    }
}
