/*
 * Backs a group celebration screen with a bindable group and joined flag and a stream of one-off
 * UI events. onStart sets the flag from the join status, then loads the group on the IO
 * dispatcher, from the repository's cached lookup first and from the server otherwise. joinGroup
 * needs that group to be loaded already; it joins through the repository and reports success or
 * failure as events.
 */
package co.pridalor.android.features.group.celebration

import androidx.lifecycle.viewModelScope
import binding.BindableDistinct
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.model.group.JoinGroupStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GroupCelebrationViewModel(
    private val groupRepository: GroupRepository,
    private val ioDispatcher: CoroutineDispatcher
) : IRLViewModel() {

    /**
     * With no replay or buffer, each emit waits for current collectors, and an event emitted while
     * nothing collects is lost.
     */
    private val mutableEvents = MutableSharedFlow<CelebrationEvent>()
    val events: Flow<CelebrationEvent>
        get() = mutableEvents

    var group: GroupItem? = null
        set(value) {
            if (field != value) {
                field = value
                // Bindings are notified only on a real change, so setting the same group twice
                // triggers nothing.
                notifyPropertyChanged(35)
            }
        }

    var isJoined by BindableDistinct(false, 63)

    fun onStart(joinGroupStatus: JoinGroupStatus) {
        isJoined = joinGroupStatus.status.isJoined()
        val groupId = joinGroupStatus.groupId
        viewModelScope.launch(ioDispatcher) {
            // Use the cached group when present, otherwise fetch it from the server.
            groupRepository.fetchGroupItem(groupId)?.let { group = it } ?: run {
                // Closed and Dismissed bracket the server fetch; Dismissed is sent even when the
                // fetch throws, because the failure is caught first.
                mutableEvents.emit(CelebrationEvent.Closed.INSTANCE)
                try {
                    group = groupRepository.fetchGroupData(groupId, false)
                } catch (t: Throwable) {
                    onError(t)
                }
                mutableEvents.emit(CelebrationEvent.Dismissed.INSTANCE)
            }
        }
    }

    fun joinGroup() {
        viewModelScope.launch {
            mutableEvents.emit(CelebrationEvent.Closed.INSTANCE)
            // If onStart has not yet set a group, the screen gets Closed then Dismissed and no
            // join is attempted.
            val groupLocal = group ?: run {
                mutableEvents.emit(CelebrationEvent.Dismissed.INSTANCE)
                return@launch
            }

            try {
                withContext(ioDispatcher) {
                    groupRepository.joinGroup(groupLocal.key)
                }
                // The join request sends the group's key, while the success event carries its id.
                mutableEvents.emit(CelebrationEvent.GroupJoined(groupLocal.id))
            } catch (e: Throwable) {
                mutableEvents.emit(CelebrationEvent.ShowError(e.localizedMessage))
            }
        }
    }
}
