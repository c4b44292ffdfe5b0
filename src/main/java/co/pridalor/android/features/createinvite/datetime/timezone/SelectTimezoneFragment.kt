/*
 * Shows a bottom sheet for picking a timezone. User events from the Compose content become intents
 * for the view model, and its state is drawn back into that content. The starting selection comes
 * in as a fragment argument and is sent once the view exists. A Close effect hands the chosen
 * timezone to the caller through the fragment result API and then dismisses the sheet.
 */
package co.pridalor.android.features.createinvite.datetime.timezone

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import co.pridalor.android.R
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.lazyStringArgument
import com.pridalor.ui.compose.interop.ComposeBaseBottomSheetFragment
import extensions.rememberFlowWithLifecycle

class SelectTimezoneFragment : ComposeBaseBottomSheetFragment() {

  private val viewModel: SelectTimezoneViewModel by viewModels { viewModelFactory }
  private val selectedTimezone by lazyStringArgument(ARG_SELECTED_TIMEZONE)

  @Composable
  override fun Render() {
    // Until the view model's state flow emits, the content renders the empty state.
    val uiState = rememberFlowWithLifecycle(viewModel.state)
      .collectAsState(SearchTimezoneState.companion.empty)

    IRLTheme {
      SelectTimezoneContent(
        modifier = Modifier.fillMaxWidth(),
        state = uiState.value,
        interactions = ::handleInteraction
      )
    }

    // Keyed on the view model, so the effect collector is started once rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
      viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
        viewModel.effects.collect { event ->
          when (event) {
            is TimezoneNavigation.Close -> {
              // A Close with no timezone dismisses without publishing a result, so the caller's
              // listener is not triggered.
              event.timezone?.let { timezone ->
                val result = bundleOf(SELECT_TIMEZONE_RESULT_DATA to timezone)
                setFragmentResult(SELECT_TIMEZONE_REQUEST_KEY, result)
              }
              dismiss()
            }
            // Back and Finish only toggle the loading indicator; neither closes the sheet.
            TimezoneNavigation.Back.INSTANCE -> hideLoading()
            TimezoneNavigation.Finish.INSTANCE -> showLoading()
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.IRL_BottomSheet_WithTextInput_Closed)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs on each view creation, so a recreated view initializes the view model again with the
    // argument.
    viewModel.submitAction(TimezoneIntent.Initialize(selectedTimezone))
  }

  override fun shouldAdjustOnShow() = true

  /**
   * Each UI event maps one-to-one onto a view model intent; the fragment keeps no selection state
   * of its own.
   */
  private fun handleInteraction(event: TimezoneEvent) {
    when (event) {
      TimezoneEvent.Reset.INSTANCE -> viewModel.submitAction(TimezoneIntent.ClearAll.INSTANCE)
      TimezoneEvent.Done.INSTANCE -> viewModel.submitAction(TimezoneIntent.Dismiss.INSTANCE)
      is TimezoneEvent.OnQueryChanged -> viewModel.submitAction(TimezoneIntent.Search(event.query))
      is TimezoneEvent.OnSelectTimezone -> viewModel.submitAction(TimezoneIntent.OnSelect(event.timezone))
    }
  }

  companion object {
    private const val ARG_SELECTED_TIMEZONE = "ARG_SELECTED_TIMEZONE"

    const val SELECT_TIMEZONE_RESULT_DATA = "SELECT_TIMEZONE_RESULT_DATA"
    /**
     * Callers listen under this key and read the timezone string stored under
     * SELECT_TIMEZONE_RESULT_DATA.
     */
    const val SELECT_TIMEZONE_REQUEST_KEY = "IRL_SELECT_TIMEZONE_KEY"

    fun newInstance(selectedTimezone: String?) = SelectTimezoneFragment().apply {
      arguments = bundleOf(ARG_SELECTED_TIMEZONE to selectedTimezone)
    }
  }
}
