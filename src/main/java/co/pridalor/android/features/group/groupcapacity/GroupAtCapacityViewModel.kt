/*
 * Backs a group-at-capacity screen. submitAction pushes actions into a shared flow that a single
 * collector, started in init, dispatches to load, join or navigate handling. Loading fills two
 * state flows, one group looked up by id and a list observed by key, which are combined into the
 * exposed view state. One-shot events, such as navigation and join errors, leave through effects.
 */
package co.pridalor.android.features.group.groupcapacity

import androidx.lifecycle.viewModelScope
import app.result.Result2
import co.pridalor.android.features.group.JoinGroupUseCase
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn


class GroupAtCapacityViewModel(
    private val groupRepository: GroupRepository,
    private val joinGroupUseCase: JoinGroupUseCase,
    private val ioDispatcher: CoroutineDispatcher,
): IRLViewModel() {

    /**
     * Has no replay, so emit suspends until the init collector accepts each action.
     */
    private val actionChannel = MutableSharedFlow<GroupCapacityAction>()
    private val effectChannel = MutableSharedFlow<GroupCapacityEvent>()
    private val groupFlow = MutableStateFlow<Group?>(null)
    private val groupsFlow = MutableStateFlow<List<Group>>(emptyList())
    private var observeJob: Job? = null


    /**
     * Both sources start with values, so combine emits (null, empty list) at once; EMPTY only
     * covers the moment before that.
     */
    val state = combine(groupFlow, groupsFlow) { group, groups ->
        GroupAtCapacityViewState(
            group,
            groups
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, GroupAtCapacityViewState.EMPTY)


    init {
        viewModelScope.launch {
            actionChannel.collect { action ->
                when(action){
                    is GroupCapacityAction.Load -> loadGroup(action.groupId, action.groupKey)
                    is GroupCapacityAction.JoinGroup -> joinGroup(action.groupId, action.groupKey, action.joinStatus)
                    is GroupCapacityAction.NavigateToGroupAction -> effectChannel.emit(GroupCapacityEvent.NavigateToGroupEvent(action.groupId, action.groupKey))
                }
            }
        }
    }

    val effects: Flow<GroupCapacityEvent> = effectChannel


    private fun joinGroup(groupId: Long, groupKey: String, joinStatus: JoinStatus) {
        // A user whose status is NONE sends 0; any other status sends 64.
        val requestOptions = if (joinStatus == JoinStatus.NONE) 0 else 64
        viewModelScope.launch(ioDispatcher) {
            val result = joinGroupUseCase(groupKey, groupId, requestOptions)

            if (result is Result2.Success) {

            } else if (result is Result2.Error) {
                // Only a failed join reaches effects; a successful result emits no event here.
                effectChannel.emit(GroupCapacityEvent.Error(result.reason))

            }
        }
    }


    private fun loadGroup(groupId: Long, groupKey: String) {
            viewModelScope.launch(ioDispatcher) {
                val group = groupRepository.findGroup(groupId)
                // A missing group keeps whatever group was shown before.
                if(group != null){
                    groupFlow.value = group
                }
            }

        viewModelScope.launch(ioDispatcher) {
            // Runs independently of the other two jobs; its return value is not used here.
            groupRepository.fetchNordaNex(groupKey, "limit:50", false)
        }

        // Cancelling first means a repeated Load leaves only one observer writing groupsFlow.
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            groupRepository.observeGroup(groupKey).flowOn(ioDispatcher).collectLatest { group ->
                groupsFlow.value = group
            }
        }
    }


    /**
     * Launching lets callers stay non-suspending while emit waits for the collector.
     */
    fun submitAction(action: GroupCapacityAction) {
        viewModelScope.launch {
            actionChannel.emit(action)
        }
    }
}
