/*
 * Drives a location picker for an invite, fed by actions sent through dispatch and read back as a
 * LocationsState flow plus one-shot effects. Search queries are debounced and combined with the
 * repository's recent locations and the device location, so any change to the three rebuilds the
 * list. Queries of three or more characters list the raw query and then Places autocomplete
 * predictions, and shorter ones list recent locations. A selection is remembered separately for
 * each of the two modes. Confirming a selection fetches place details when it has a place id,
 * fills in the location and emits Close.
 */
package co.pridalor.android.features.createinvite.location

import android.location.Location
import androidx.lifecycle.viewModelScope
import app.chat.getSimpleClassName
import dispatchers.DispatcherProvider
import app.ui.PlanHelpersKt
import app.ui.TextUtilsKt
import app.util.LogUtils
import co.pridalor.android.network.repositories.InviteRepository
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationViewModel(
    private val placesClient: PlacesClient,
    private val inviteRepository: InviteRepository,
    private val dispatcherProvider: DispatcherProvider,
) : IRLViewModel() {

    /**
     * Starts with no locations and no selection; the combine in init replaces this as soon as it
     * first runs.
     */
    private val locationState = MutableStateFlow(LocationsState(emptyList(), null))
    /**
     * Has no replay, so an action emitted while nothing collects is dropped; the eager stateIn
     * flows and the init collector subscribe while the view model is built.
     */
    private val actions = MutableSharedFlow<LocationAction>()

    private val effectFlow = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = effectFlow.asSharedFlow()

    /**
     * distinctUntilChanged drops a Search equal to the previous one, and debounce(300) emits only
     * the last query of a burst. The null initial value lets the combine run before any search and
     * show recent locations.
     */
    private val debouncedQuery = actions
        .filterIsInstance<LocationAction.Search>()
        .distinctUntilChanged()
        .map { it.query }
        .debounce(300)
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * Stays null until an OnReceiveCurrentLocation arrives, and then predictions are requested
     * without a location bias.
     */
    private val currentLocation = actions
        .filterIsInstance<LocationAction.OnReceiveCurrentLocation>()
        .map { it.location }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * Null until the repository emits, which search reads as an empty recent list through
     * resource?.data.
     */
    private val recentLocations =
        inviteRepository.getRecentLocations().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null
        )

    /**
     * Emitting inside a launched coroutine lets callers on the UI stay non-suspending.
     */
    fun dispatch(action: LocationAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    init {
        // Only these two actions are handled here; Search and OnReceiveCurrentLocation reach the
        // state through the derived flows above.
        actions.onEach { action ->
            when (action) {
                LocationAction.ConfirmSelection -> processSelectedLocation()
                is LocationAction.OnSelectLocation -> onSelectLocation(action.location)
                else -> Unit
            }
        }.launchIn(viewModelScope)

        // combine waits for each input to have a value, and the StateFlows provide one at once. It
        // then calls search again whenever any input changes, running on the default dispatcher.
        viewModelScope.launch(dispatcherProvider.default()) {
            combine(
                recentLocations,
                debouncedQuery,
                currentLocation
            ) { resource, query, location ->
                search(resource?.data, query, location)
            }.collect()
        }
    }

    // Queries shorter than 3 characters work on the recent locations, longer ones on search results.
    private fun selectedLocationFor(query: String?) =
        if ((TextUtilsKt.lengthOrZero(query) < 3)) recentLocation else searchLocation

    /**
     * effectFlow has no replay, so an effect emitted while nothing collects effects is lost.
     */
    private fun submitEffect(effect: Effect) {
        viewModelScope.launch { effectFlow.emit(effect) }
    }

    /**
     * Does nothing when the current mode has no selection. A location without a place id closes at
     * once with the location as it stands.
     */
    private fun processSelectedLocation() {
        val location = selectedLocationFor(locationState.value.query) ?: return

        location.placeId?.let { placeId ->
            submitEffect(Effect.ShowLoading)

            val request = FetchPlaceRequest.newInstance(
                placeId, listOf(
                    Place.Field.LAT_LNG,
                    Place.Field.ADDRESS_COMPONENTS,
                    Place.Field.UTC_OFFSET
                )
            )
            // The success listener writes into the same InviteLocation instance held in
            // searchLocation or recentLocation and the state, rather than into a copy.
            placesClient.fetchPlace(request).addOnSuccessListener { response ->
                response.place.latLng?.let {
                    location.latitude = it.latitude
                    location.longitude = it.longitude
                }
                val components = response.place.addressComponents?.asList()
                // Fields default to empty strings, so a place lacking a component still clears the
                // old value.
                var city = ""
                var state = ""
                var postalCode = ""

                if (components != null) {
                    for (mComponent in components) {
                        val types = mComponent.types
                        // Only the first matching branch runs for each component, and a later
                        // component of the same type overwrites an earlier one.
                        when {
                            "locality" in types -> city = mComponent.name
                            "administrative_area_level_1" in types -> state = mComponent.shortName ?: ""
                            "postal_code" in types -> postalCode = mComponent.name
                        }
                    }
                }
                location.city = city
                location.state = state
                location.postalCode = postalCode

                submitEffect(Effect.HideLoading)
                submitEffect(Effect.Close(location))
            }.addOnFailureListener {
                // On failure the loading indicator is hidden and the error shown, but no Close is
                // sent, so the picker stays open.
                submitEffect(Effect.HideLoading)
                submitEffect(Effect.ShowError(it))
            }
        } ?: submitEffect(Effect.Close(location))
    }

    /**
     * One slot per mode, so shortening a query below three characters brings back the earlier
     * recent selection instead of the search one.
     */
    private var searchLocation: InviteLocation? = null
    private var recentLocation: InviteLocation? = null

    /**
     * The slot is chosen from the query length currently in state, matching the rule in
     * selectedLocationFor.
     */
    private suspend fun onSelectLocation(location: InviteLocation) {
        val state = locationState.value
        if (TextUtilsKt.lengthOrZero(state.query) >= 3)
            searchLocation = location
        else
            recentLocation = location

        val selectedLocation = selectedLocationFor(state.query)
        locationState.emit(
            state.copy(
                selectedLocation = selectedLocation,
                addLocationEnable = selectedLocation != null
            )
        )
    }

    /**
     * Runs whenever any combined input changes, so it may run again for a query it has already
     * handled.
     */
    private suspend fun search(
        recentLocations: List<InviteLocation>?,
        query: String?,
        currentLocation: Location?
    ) {
        // A changed query discards the old search selection, e.g. moving from "caf" to "cafe"
        // clears it, while a change to only recent or current location keeps it.
        if (locationState.value.query != query) {
            searchLocation = null
        }
        val queryText = query.orEmpty()

        // The raw query is shown as the only entry straight away; the predictions replace the list
        // later via processSearchResult.
        if (TextUtilsKt.lengthOrZero(queryText) >= 3) {
            setLocationsState(query, listOf(InviteLocation.Companion.createWithName(queryText)))
            callPlaceApiForAddress(queryText, currentLocation)
        } else {
            setLocationsState(query, recentLocations.orEmpty())
        }
    }

    /**
     * Recomputes selection and button state from the query every time the list changes, so they
     * cannot fall out of step with the mode.
     */
    private suspend fun setLocationsState(query: String?, locations: List<InviteLocation>) {
        val selectedLocation = selectedLocationFor(query)
        locationState.emit(
            locationState.value.copy(
                locations = locations,
                query = query,
                selectedLocation = selectedLocation,
                recentLocationVisible = (TextUtilsKt
                    .lengthOrZero(query) < 3) && locations.isNotEmpty(),
                addLocationEnable = selectedLocation != null
            )
        )
    }

    /**
     * A new session token is made for every request. The location bias is set only when a current
     * location is known.
     */
    private suspend fun callPlaceApiForAddress(query: String, currentLocation: Location?) =
        withContext(dispatcherProvider.default()) {
            val token = AutocompleteSessionToken.newInstance()

            val autocompleteRequest =
                FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(token)
                    .setQuery(query)
                    .setLocationBias(currentLocation?.let { PlanHelpersKt.boundsAround(it, 500000.0) })
                    .build()
            // The task finishes through its listeners, so withContext returns once the listeners
            // are attached, before any results arrive.
            placesClient.findAutocompletePredictions(autocompleteRequest)
                .addOnSuccessListener { response ->
                    processSearchResult(query, response)
                }
                .addOnFailureListener {
                    LogUtils.error(getSimpleClassName(), "callPlaceApiForAddress", it)
                }
        }

    /**
     * Results can arrive out of order, so a response is dropped unless its query still matches the
     * state, e.g. a "par" response arriving after "pari" was typed.
     */
    private fun processSearchResult(query: String, response: FindAutocompletePredictionsResponse) {
        viewModelScope.launch(dispatcherProvider.main()) {
            if (query != locationState.value.query) return@launch

            // Predictions carry only text and a place id; coordinates and address parts stay null
            // until a prediction is confirmed.
            val predictions = response.autocompletePredictions.map { prediction ->
                InviteLocation(
                    null,
                    prediction.getPrimaryText(null).toString(),
                    prediction.getFullText(null).toString(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    prediction.placeId
                )
            }
            // The raw query always comes first, followed by the predictions.
            val locations = ArrayList(predictions)
            locations.add(0, InviteLocation.Companion.createWithName(query))
            setLocationsState(query, locations)
        }
    }

    /**
     * Exposed as a read-only Flow so only this class can emit into locationState.
     */
    fun state(): Flow<LocationsState> {
        return locationState
    }


    sealed class LocationAction {
        data class OnReceiveCurrentLocation(val location: Location) : LocationAction()
        data class OnSelectLocation(val location: InviteLocation) : LocationAction()
        data class Search(val query: String?) : LocationAction()
        object ConfirmSelection : LocationAction()
    }

    data class LocationsState(
        val locations: List<InviteLocation>,
        val selectedLocation: InviteLocation?,
        val query: String? = null,
        val recentLocationVisible: Boolean = false,
        val addLocationEnable: Boolean = false

    )

    /**
     * One-shot UI events, kept apart from the state so they are not replayed to a new collector.
     */
    sealed class Effect {
        object ShowLoading : Effect()
        object HideLoading : Effect()
        data class Close(val location: InviteLocation?) : Effect()
        data class ShowError(val error: Throwable) : Effect()
    }

}
