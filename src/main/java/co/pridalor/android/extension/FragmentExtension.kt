/*
 * Offers contact syncing through a bottom sheet: on each LoadedState from the view model,
 * handleContactEffects calls showSyncContactsSheet. That function shows the sheet in the child
 * fragment manager and listens for its result under the sheet's simple class name.
 */
package co.pridalor.android.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.chat.getSimpleClassName
import app.ui.common2.showSheetForBaseFragment
import co.pridalor.android.features.contact.syncmodal.SyncContactsBottomSheet
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import kotlinx.coroutines.flow.collectLatest

fun Fragment.handleContactEffects(viewModel: IContactViewModel, onSyncContactFromModal: () -> Unit) {
    val uiState = viewModel.uiState
    viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
        uiState.collectLatest {
            when (it) {
                is ContactsState.LoadedState -> {
                    showSyncContactsSheet {
                        onSyncContactFromModal()
                    }
                }
                else -> {}
            }
        }
    }
}

fun Fragment.showSyncContactsSheet(onSyncContactFromModal: () -> Unit) {
    val sheet = SyncContactsBottomSheet.create()
    showSheetForBaseFragment(
        sheet,
        childFragmentManager,
        SyncContactsBottomSheet.getSimpleClassName()
    )

    // The key matches the sheet's tag, and a new listener for the same key replaces the earlier
    // one; a missing RESULT_SUCCESS reads as false, so the callback then does not run.
    childFragmentManager.setFragmentResultListener(SyncContactsBottomSheet.getSimpleClassName(), this) { _: String, bundle: Bundle ->
        val success = bundle.getBoolean("RESULT_SUCCESS")
        if (success) {
            onSyncContactFromModal()
        }
    }
}
