/*
 * Shows a Compose-drawn contact-sync bottom sheet and turns its view model's events into closing
 * the sheet or returning a result. Render draws the content and collects the view model's event
 * flow. A Confirm event sends a success bundle keyed by this class's simple name before closing,
 * while a Dismiss event only closes. Dismissing the dialog runs onDismiss, which asks the view
 * model to save.
 */
package co.pridalor.android.features.contact.syncmodal

import android.content.DialogInterface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.ui.compose.interop.ComposeBaseBottomSheetFragment
import com.pridalor.ui.fragment.SheetNavigator
import app.chat.getSimpleClassName
import kotlinx.coroutines.flow.collectLatest
import app.core.DisplayUtils

class SyncContactsBottomSheet : ComposeBaseBottomSheetFragment(), SheetNavigator {

    /**
     * Scoped to this fragment and built with the inherited viewModelFactory.
     */
    private val viewModel: SyncContactModalViewModel by viewModels { viewModelFactory }

    @Composable
    override fun Render() {
        SyncContactsModalContent(Modifier.fillMaxWidth(), viewModel = viewModel)
        // The effect is keyed on viewModel, so it restarts only if that instance changes.
        LaunchedEffect(viewModel) {
            val events = viewModel.eventFlow
            // Collect modal events while the view lifecycle is at least CREATED
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                // collectLatest cancels handling of an earlier event when a newer one arrives.
                events.collectLatest { event ->
                    when (event) {
                        is SyncModalEvent.Dismiss -> {
                            dismissAllowingStateLoss()
                        }
                        is SyncModalEvent.Confirm -> {
                            val result = bundleOf("RESULT_SUCCESS" to true)
                            // A listener must register under this same simple-name key to read
                            // RESULT_SUCCESS.
                            setFragmentResult(SyncContactsBottomSheet.getSimpleClassName(), result)
                            dismissAllowingStateLoss()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    @Composable
    override fun getParentModifier() = Modifier

    override fun onDetach() {
        // Runs before super.onDetach, while the activity can still be reached.
        DisplayUtils.hideKeyboard(activity)
        super.onDetach()
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.saveNewControl()
    }

    override fun getFragment(): BottomSheetDialogFragment = this

    companion object {

        fun create(): SyncContactsBottomSheet {
            return SyncContactsBottomSheet()
        }

    }
}
