/*
 * Shows feature config values in a Compose view bound to a fragment-scoped view model, and sends
 * changes and resets to it as actions. Effects coming back from the view model fire one callback
 * that the host registers through setOnAction. Effect collection starts in bindView on the view's
 * lifecycle owner. Closing the screen goes through the base fragment's back handling.
 */
package com.pridalor.android.feature_config.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import co.pridalor.android.R
import com.google.accompanist.systemuicontroller.SystemUiController
import app.theme.AppTheme

/**
 * Settings screen for feature config values. A firebase config value change or a reset must pass a
 * confirmation dialog before it reaches the view model; the other items' values reach it at once.
 */
class FeatureConfigsSettingsFragment : ComposeBaseFragment() {
    private val viewModel: FeatureConfigsSettingsViewModel by viewModels { viewModelFactory }
    /**
     * Holds only one callback, and a later setOnAction call replaces it. While it is null,
     * incoming effects do nothing.
     */
    private var onAction: (() -> Unit)? = null

    private fun observeUiEvents() {
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            // Confirm and Dismiss both lead to the same call, so the callback cannot tell them
            // apart.
            viewModel.getUiEvents().collect { effect ->
                when (effect) {
                    is FeatureConfigEffect.Confirm -> runPendingAction()
                    is FeatureConfigEffect.Dismiss -> runPendingAction()
                }
            }
        }
    }

    private fun showValueDialog(key: String, value: Any) {
        // Cancel has a null listener, so it only closes the dialog and no action reaches the view
        // model.
        MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog)
            .setTitle(R.string.changeValueTitle)
            .setMessage(R.string.changeValueMessage)
            .setPositiveButton(
                R.string.confirm,
            ) { _, _ -> confirmValueChange(key, value) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun confirmValueChange(key: String, value: Any) {
        // The key and the untyped value from the view are passed on unchanged.
        viewModel.submitAction(
            FeatureConfigAction.UpdateLocalConfigValue(
                key,
                value,
            ),
        )
    }

    private fun showResetDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.IRL_Dialog)
            .setTitle(R.string.resetTitle)
            .setMessage(R.string.resetMessage)
            .setPositiveButton(
                R.string.confirm,
            ) { _, _ -> confirmReset() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun confirmReset() {
        // A reset submits the shared Initial action instance rather than a separate reset action.
        viewModel.submitAction(FeatureConfigAction.Initial.INSTANCE)
    }

    @Composable
    override fun Render() {
        FeatureConfigsSettingsView(
            viewModel = viewModel,
            onFirebaseValueChanged = { key, value -> showValueDialog(key, value) },
            onResetConfigs = { showResetDialog() },
            onClose = { popBack() },
        )
    }

    @Composable
    override fun WithSystemUi(systemUi: SystemUiController) {
        // Gives the status and navigation bars the theme background color.
        systemUi.setSystemBarsColor(
            AppTheme.colors.background,
        )
    }

    override fun bindView(view: View) {
        // Runs here because collection needs viewLifecycleOwner, which exists only once the view
        // is created.
        observeUiEvents()
    }

    fun setOnAction(action: () -> Unit) {
        this.onAction = action
    }

    // Runs the action set through setOnAction, if any.
    private fun runPendingAction() {
        onAction?.invoke()
    }

    private fun popBack() {
        handleBackPressed()
    }

    companion object {
        fun create(): FeatureConfigsSettingsFragment = FeatureConfigsSettingsFragment()
    }
}
