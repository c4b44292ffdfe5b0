/*
 * Turns modal actions into one-shot UI events: submitAction feeds actions, and the init collector
 * maps Confirmed to Confirm and Dismissed to Dismiss on eventFlow. saveNewControl saves through
 * the manager on the IO dispatcher, then emits Dismiss.
 */
package co.pridalor.android.features.contact.syncmodal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.modal.ShowContactModalManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SyncContactModalViewModel(
    private val showContactModalManager: ShowContactModalManager,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * No replay or buffer, so an action emitted before the init collector subscribes is dropped;
     * events likewise reaches only current collectors.
     */
    private val actions = MutableSharedFlow<SyncModalState>()
    private val events = MutableSharedFlow<SyncModalEvent>()
    val eventFlow: SharedFlow<SyncModalEvent> = events.asSharedFlow()

    init {
        viewModelScope.launch {
            actions.collect { action ->
                when (action) {
                    is SyncModalState.Confirmed -> events.emit(SyncModalEvent.Confirm.INSTANCE)
                    is SyncModalState.Dismissed -> events.emit(SyncModalEvent.Dismiss.INSTANCE)
                }
            }
        }
    }

    fun submitAction(action: SyncModalState) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    fun saveNewControl() {
        viewModelScope.launch(ioDispatcher) {
            showContactModalManager.saveNewControl()
            // Runs only after the save returns; if it throws, no Dismiss is emitted.
            events.emit(SyncModalEvent.Dismiss.INSTANCE)
        }
    }

}
