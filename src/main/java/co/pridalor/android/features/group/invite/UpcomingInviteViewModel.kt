/*
 * Drives an upcoming-invites screen for one group event and exposes the result as a ViewState
 * flow. onStart records the event id and then launches three independent coroutines on the IO
 * dispatcher: one loads the group and its permission state, one observes invites, and one
 * refreshes the group's events. Each invite emission replaces the state, either with an empty
 * state or with a list of date headers followed by their invites. Both state variants carry
 * whatever permission state is held at that moment.
 */
package co.pridalor.android.features.group.invite

import androidx.lifecycle.viewModelScope
import app.chat.getSimpleClassName
import app.social.DataItem
import app.ui.items.DateItem
import app.ui.items.InviteItem
import app.util.LogUtils
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.permission.domain.entities.PermissionState
import com.pridalor.core.model.group.Group
import com.pridalor.ui.viewmodel.IRLViewModel
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permissions.PermissionRepository

class UpcomingInviteViewModel(
    private val groupRepository: GroupRepository,
    private val permissionRepository: PermissionRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : IRLViewModel() {

    private var group: Group? = null

    /**
     * Stays deny-all until the load in onStart replaces it. The invite collector reads it on every
     * emission.
     */
    private var permissionState: PermissionState = PermissionState.PRESETS.denyAll()

    private val _state = MutableStateFlow<ViewState>(ViewState.Idle)
    val state: StateFlow<ViewState> = _state

    /**
     * Holds 0 until onStart runs.
     */
    var eventId: Long = 0L
        private set
    var groupName: String? = null
        private set

    fun onStart(eventId: Long) {
        // This must be assigned before listenInviteUpdate runs, because that method reads the
        // field rather than taking an id.
        this.eventId = eventId

        // Runs alongside the invite listener, so states emitted before this load finishes carry
        // the default permission state until it hands the loaded one to the current state.
        viewModelScope.launch(ioDispatcher) {
            try {
                group = groupRepository.findGroup(eventId)
                // A null result from the repository falls back to deny-all rather than keeping a
                // stale value.
                permissionState =
                    permissionRepository.getGroupPermission(eventId, null) ?: PermissionState.PRESETS.denyAll()
                // Idle is left unchanged because it carries no permission field of its own. A
                // later invite emission picks up the loaded value from the field.
                _state.update { current ->
                    when (current) {
                        is ViewState.EmptyState -> current.copy(permissionsState = permissionState)
                        is ViewState.UpcomingEventsState -> current.copy(permissionsState = permissionState)
                        is ViewState.Idle -> current
                    }
                }
                updateGroupName(group?.irlGroup?.name)
            } catch (e: Throwable) {
                LogUtils.error(getSimpleClassName(), "onStart", e)
            }
        }

        listenInviteUpdate()
        refreshGroupEvents(eventId)
    }

    /**
     * The field is set, and observers are notified, only when the value actually differs, so a
     * repeated null or an identical name triggers nothing.
     */
    fun updateGroupName(name: String?) {
        if (name != groupName) {
            groupName = name
            // notify binding observers of the changed name
            notifyChange(36)
        }
    }

    /**
     * Flattens the map into one list in ascending key order, with each key's header placed before
     * its invites. For example, with d1 earlier than d2, the map {d2: [a, b], d1: [c]} becomes
     * [Date(d1), c, Date(d2), a, b]. A key whose list is empty still yields its header.
     */
    private fun toItems(map: Map<Date, ArrayList<InviteItem>>): List<DataItem> {
        val result: MutableList<DataItem> = ArrayList()
        val sortedKeys = map.keys.sortedWith(DateComparator())
        for (key in sortedKeys) {
            result.add(DateItem(key))
            map[key]?.let { result.addAll(it) }
        }
        return result
    }

    private fun listenInviteUpdate() {
        viewModelScope.launch(ioDispatcher) {
            try {
                // collect suspends for as long as the flow stays active. An exception stops
                // listening and is only logged.
                groupRepository.observeInvites(eventId).collect(InviteStateCollector())
            } catch (e: Throwable) {
                LogUtils.error(getSimpleClassName(), "onStart", e)
            }
        }
    }

    private fun refreshGroupEvents(id: Long) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // The returned value is not used here.
                groupRepository.getGroupEvents(id)
            } catch (e: Throwable) {
                LogUtils.error(getSimpleClassName(), "refreshGroupEvents", e)
            }
        }
    }

    /**
     * Sorts dates in ascending order using Date's natural ordering.
     */
    private class DateComparator : Comparator<Date> {
        override fun compare(o1: Date, o2: Date): Int {
            return o1.compareTo(o2)
        }
    }

    private inner class InviteStateCollector : FlowCollector<Map<Date, ArrayList<InviteItem>>> {
        override suspend fun emit(value: Map<Date, ArrayList<InviteItem>>) {
            // The whole state is replaced on each emission, so the previous item list is never
            // merged.
            _state.value = if (value.isEmpty()) {
                ViewState.EmptyState(permissionState)
            } else {
                ViewState.UpcomingEventsState(toItems(value), permissionState)
            }
        }
    }

    /**
     * hasEvents is fixed per subtype and is true only for UpcomingEventsState, so the bottom
     * action shows only there.
     */
    sealed class ViewState(private val hasEvents: Boolean, open val permissionsState: PermissionState) {
        fun isBottomActionShown() = hasEvents

        object Idle : ViewState(false, PermissionState.PRESETS.denyAll())

        data class EmptyState(override val permissionsState: PermissionState) : ViewState(false, permissionsState)

        data class UpcomingEventsState(
            val events: List<DataItem>,
            override val permissionsState: PermissionState,
        ) : ViewState(true, permissionsState)

        /**
         * True only when the state holds events and the permission allows sending events.
         */
        val canShowEvents: Boolean
            get() = permissionsState.canSendEvent && hasEvents
    }
}
