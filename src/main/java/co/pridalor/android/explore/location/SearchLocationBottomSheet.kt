/*
 * Shows a Compose bottom sheet for searching and picking a location. Each UI interaction is
 * forwarded to SearchLocationViewModel as a LocationEvent, and the sheet renders the state flow
 * that comes back. One-shot LocationEffect values from the view model dismiss the sheet, show or
 * hide the keyboard, and publish the chosen location parameters as a fragment result. On view
 * creation the sheet makes sure one headless LocationFragment child exists, then sends an
 * InitializeEvent built from the isExplore argument.
 */
package co.pridalor.android.explore.location

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.core.DisplayUtils
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.lazyBooleanArgument
import com.pridalor.core.repository.UnknownException
import com.pridalor.ui.compose.interop.ComposeBaseBottomSheetFragment
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.ui.fragment.LocationFragment
import extensions.rememberFlowWithLifecycle
import kotlinx.coroutines.flow.collect

class SearchLocationBottomSheet : ComposeBaseBottomSheetFragment() {
    private val viewModel: SearchLocationViewModel by viewModels { viewModelFactory }
    private lateinit var locationFragment: LocationFragment

    /**
     * Read from the arguments bundle written by create. It falls back to true when the key is
     * absent, for example when the sheet is constructed directly.
     */
    private val isExplore by lazyBooleanArgument(ARG_PARAM_IS_EXPLORE, true)

    override fun shouldAdjustOnShow(): Boolean = true

    @Composable
    override fun Render() {
        // State is collected only while the lifecycle is active. Until the first emission arrives,
        // the screen draws SearchLocationState.getEmpty().
        val uiState by rememberFlowWithLifecycle(viewModel.state)
            .collectAsState(SearchLocationState.getEmpty())

        IRLTheme {
            SearchLocationContent(
                modifier = Modifier.fillMaxSize(),
                state = uiState,
                onClose = {
                    viewModel.submitAction(LocationEvent.UseCurrentLocationEvent.INSTANCE)
                },
                onSearchChanged = { viewModel.submitAction(LocationEvent.SearchEvent(it)) },
                onSelectItem = {
                    viewModel.submitAction(LocationEvent.OnSelectEvent(it))
                },
                onConfirmSelectedLocation = {
                    viewModel.submitAction(LocationEvent.CloseSearchEvent.INSTANCE)
                }
            )
        }

        // Keyed on viewModel, so the effect collector starts once for this view model rather than
        // on every recomposition.
        LaunchedEffect(viewModel) {
            val effectFlow = viewModel.effects

            // Effects are handled while the view lifecycle is at least CREATED
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                effectFlow.collect { effect ->
                    when (effect) {
                        is LocationEffect.CloseEffect -> {
                            // A result is published only when the effect carries parameters. A
                            // CloseEffect with null parameters just dismisses, and listeners on
                            // IRL_SEARCH_LOCATION_KEY receive nothing.
                            effect.locationParameters?.let {
                                setFragmentResult(
                                    IRL_SEARCH_LOCATION_KEY,
                                    bundleOf(SEARCH_LOCATION_RESULT_DATA to it)
                                )
                            }
                            dismiss()
                        }

                        LocationEffect.NavigateBackEffect.INSTANCE ->
                            dismiss()

                        // Keyboard effects act on the dialog's focused view. If there is no dialog
                        // or nothing has focus, the effect is silently ignored.
                        LocationEffect.HideKeyboardEffect.INSTANCE ->
                            dialog?.currentFocus?.hideKeyboard()

                        LocationEffect.ShowKeyboardEffect.INSTANCE ->
                            dialog?.currentFocus?.let { DisplayUtils.showKeyboard(it, it.context) }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the bottom-sheet dialog theme is
        // applied.
        setStyle(STYLE_NORMAL, R.style.Theme_IRL_BottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation. The tag lookup inside keeps a recreated sheet from adding a
        // second LocationFragment.
        attachLocationFragment()

        // Both flags come from one argument: isExplore = true sends (true, false) and false sends
        // (false, true). The event is sent again each time the view is recreated.
        viewModel.submitAction(LocationEvent.InitializeEvent(isExplore, !isExplore))
    }

    private fun attachLocationFragment() {

        val transaction = childFragmentManager.beginTransaction()

        // After recreation the child fragment manager restores the earlier fragment under this
        // tag, so it is reused instead of being added again. The cast throws if a fragment of
        // another type holds the tag.
        val existingLocationFragment = childFragmentManager.findFragmentByTag(TAG_LOCATION_FRAGMENT)

        if (existingLocationFragment == null) {
            locationFragment = LocationFragment()
            // Added without a container, so the child has no view in the sheet's layout. The
            // commit is asynchronous.
            transaction.add(locationFragment, TAG_LOCATION_FRAGMENT).commit()
        } else {
            locationFragment = existingLocationFragment as LocationFragment
        }
    }

    private fun registerLocationCallbacks() {

        locationFragment.requestLocation(object : LocationFragment.LocationCallback {
            override fun onLocationStart() {
                super.onLocationStart()
                viewModel.submitAction(LocationEvent.ClearLocationEvent.INSTANCE)
            }

            override fun onLocationFound(location: Location) {
                viewModel.submitAction(
                    LocationEvent.OnReceiveCurrentLocationEvent(
                        location.latitude,
                        location.longitude
                    )
                )
            }

            override fun getLocationFail(error: Throwable?) {
                viewModel.submitAction(
                    LocationEvent.OnRequestCurrentLocationFailEvent(
                        error ?: UnknownException()
                    )
                )
            }
        })
    }

    companion object {
        /**
         * Request key and bundle entry that a parent listens on to receive the selected location
         * parameters.
         */
        const val IRL_SEARCH_LOCATION_KEY = "IRL_SEARCH_LOCATION_KEY"
        const val SEARCH_LOCATION_RESULT_DATA = "SEARCH_LOCATION_RESULT_DATA"
        const val ARG_PARAM_IS_EXPLORE = "IS_EXPLORE"
        const val TAG_LOCATION_FRAGMENT = "LocationFragment"

        fun create(
            isExplore: Boolean = true
        ) = SearchLocationBottomSheet().apply {
            // Passing the flag through arguments lets it survive the system recreating the
            // fragment, where constructor values would be lost.
            arguments = Bundle().apply {
                putBoolean(ARG_PARAM_IS_EXPLORE, isExplore)
            }
        }
    }
}
