/*
 * Renders the picker composable. It passes in the discover flow and confirmation state from the
 * fragment's view model, along with the fragment's interaction handler.
 */
package co.pridalor.android.features.createinvite

import androidx.compose.runtime.Composable
import co.pridalor.android.features.welnovel.invitepicker.InviteWelnovelPicker

internal class InviteFragmentWelnovelPicker(private val fragment: InviteFragment) {
    @Composable
    fun renderWelnovelPicker() {
        InviteWelnovelPicker(
            discoverFlow = fragment.viewModel.discoverFlow,
            confirmationState = fragment.viewModel.confirmationState,
            interactionHandler = fragment.interactionHandler
        )
    }
}
