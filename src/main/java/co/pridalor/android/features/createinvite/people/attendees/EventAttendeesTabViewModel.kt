/*
 * Keeps a search query as state and, for a given event id, collects the repository's event flow,
 * turning each non-null event into an attendee-counter effect. start launches that collection,
 * then separately asks the repository for the invite; search only publishes the query.
 */
package co.pridalor.android.features.createinvite.people.attendees

import androidx.lifecycle.viewModelScope
import co.pridalor.android.features.createinvite.people.AttendeesCounterItem
import co.pridalor.android.network.repositories.InviteRepository
import com.pridalor.core.model.EntityId
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EventAttendeesTabViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val inviteRepository: InviteRepository
) : IRLViewModel() {

    private val queryMutableStateFlow: MutableStateFlow<String> = MutableStateFlow("")
    val query: StateFlow<String> = queryMutableStateFlow.asStateFlow()

    val effects: SharedFlow<AttendeesTabEffect>
        get() = _effects
    /**
     * With no replay, an effect emitted while nothing collects is dropped.
     */
    private val _effects = MutableSharedFlow<AttendeesTabEffect>()

    fun search(queryString: String) {
        viewModelScope.launch(dispatcherProvider.io) {
            // A StateFlow ignores a value equal to the current one, so repeating a query emits
            // nothing new.
            queryMutableStateFlow.emit(queryString)
        }
    }

    /**
     * A null id starts nothing, so no effects will ever arrive.
     */
    fun start(id: EntityId?) {
        id?.let {
            listenForUpdates(it)
            viewModelScope.launch(dispatcherProvider.main) {
                inviteRepository.getInvite(it.id)
            }
        }
    }

    private fun listenForUpdates(id: EntityId) {
        viewModelScope.launch {
            inviteRepository.getEventFlow(id.id).collect {
                // Null events are skipped rather than reset the counter.
                it?.let { event ->
                    val attendeesCounterItem = AttendeesCounterItem.Companion.fromEvent(event)
                    _effects.emit(AttendeesTabEffect(attendeesCounterItem))
                }
            }
        }
    }

    data class AttendeesTabEffect(val attendeesCounterItem: AttendeesCounterItem)
}
