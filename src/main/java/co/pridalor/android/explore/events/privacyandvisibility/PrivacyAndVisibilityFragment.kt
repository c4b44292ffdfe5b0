/*
 * Hosts a Compose screen for choosing whether something is public or private. It reads a
 * PrivacyStatus from its arguments and passes it to the view model on bind. It then renders the
 * view model's state and turns each toggle into an action. View model effects either show an error
 * or leave the screen. Leaving posts the current isPublic under TAG before the normal back
 * handling runs.
 */
package co.pridalor.android.explore.events.privacyandvisibility

import actions.PrivacyAndVisibilityActions
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.pridalor.android.core.ui.entities.PrivacyStatus
import com.pridalor.core.extensions.lazyParcelableArgument
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import extensions.rememberFlowWithLifecycle
import androidx.annotation.StringRes
import app.ui.showFragmentError
import app.ui.showFragmentToast

class PrivacyAndVisibilityFragment : ComposeBaseFragment() {
  private val self: PrivacyAndVisibilityFragment = this

  private val viewModel by viewModels<PrivacyAndVisibilityViewModel> { viewModelFactory }

  /**
   * If the argument is missing, this falls back to a default PrivacyStatus().
   */
  private val privacyStatusArg by
    lazyParcelableArgument<PrivacyStatus>(
      ARGUMENT_PRIVACY_STATUS_RESULT_KEY,
      PrivacyStatus()
    )

  override fun bindView(view: View) {
    viewModel.submitAction(
      PrivacyAndVisibilityViewModel.PrivacyAndVisibilityAction.InitializeAction(privacyStatusArg)
    )
  }

  @Composable
  override fun Render() {
    // The default state is shown until the view model's flow emits for the first time.
    val state by
      rememberFlowWithLifecycle(viewModel.state)
        .collectAsState(PrivacyAndVisibilityViewModel.PrivacyAndVisibilityState())
    PrivacyAndVisibilityScreen(
      state = state,
      actions =
        object : PrivacyAndVisibilityActions {
          override val onPrivacyToggled: (Boolean) -> Unit = { isPublic ->
            viewModel.submitAction(
              PrivacyAndVisibilityViewModel.PrivacyAndVisibilityAction.PrivacyToggledAction(isPublic)
            )
          }

          override val onBackButtonPressed: () -> Unit = { handleBackPressed() }
        }
    )

    // Keyed on viewModel, so collection starts once and restarts only if the view model instance
    // changes; it is cancelled when Render leaves composition.
    LaunchedEffect(viewModel) {
      viewModel.effects.collect { effect -> handleEffect(effect) }
    }
  }

  private fun handleEffect(effect: PrivacyAndVisibilityViewModel.PrivacyAndVisibilityEffect) {
    when (effect) {
      is PrivacyAndVisibilityViewModel.PrivacyAndVisibilityEffect.ShowErrorToastEffect ->
        showFragmentError(effect.error)
      // Leaving the screen goes through handleBackPressed.
      PrivacyAndVisibilityViewModel.PrivacyAndVisibilityEffect.DismissEffect.INSTANCE ->
        handleBackPressed()
    }
  }

  // Reports the chosen visibility to the caller before leaving the screen.
  override fun handleBackPressed() {
    // The result is set before calling super, so it is already posted when the screen leaves.
    setFragmentResult(
      TAG,
      Bundle().apply {
        // Reads the state value at this moment, so it reflects the last toggle the view model has
        // applied.
        putBoolean(RESULT_IS_PUBLIC, viewModel.state.value.privacyStatus.isPublic)
      }
    )
    super.handleBackPressed()
  }

  companion object {
    fun newInstance(privacyStatus: PrivacyStatus): PrivacyAndVisibilityFragment =
      PrivacyAndVisibilityFragment().apply {
        arguments =
          Bundle().apply { putParcelable(ARGUMENT_PRIVACY_STATUS_RESULT_KEY, privacyStatus) }
      }

    val TAG: String = PrivacyAndVisibilityFragment::class.java.simpleName

    /**
     * Only newInstance writes this key, and privacyStatusArg reads it.
     */
    private const val ARGUMENT_PRIVACY_STATUS_RESULT_KEY = "extra_privacy_status"
    /**
     * Public so the caller can read the flag from the result Bundle sent under TAG.
     */
    const val RESULT_IS_PUBLIC = "result_is_public"
  }
}
