/*
 * Turns OnStart actions into a view state for the group members tabs. submitAction emits each
 * action into a shared flow that the init block collects, and OnStart then begins observing the
 * given group id. Observing fills in the two tabs and streams the member count into a state flow.
 * state combines that count with the tabs and starts eagerly from an empty default. Each new
 * OnStart cancels the previous observation before starting again.
 */
package co.pridalor.android.features.group.members.parent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import membercount.MembersCountUseCase as MembersCountFlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MembersTabViewModel(
    private val membersCountFlowUseCase: MembersCountFlowUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val tabs = MutableStateFlow<List<MemberTabType>>(listOf())
    private val membersCount = MutableStateFlow(0)

    /**
     * Both sources are state flows with initial values, so combine emits at once (no tabs, count
     * 0), and Eagerly keeps it updated with or without collectors.
     */
    val state = combine(membersCount, tabs) { count, tabList ->
        GroupMemberViewState(
            tabs = tabList,
            allMembersCount = count,
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        GroupMemberViewState.getDefault(),
    )

    /**
     * This shared flow has no replay, so emit suspends until the init collector takes the action.
     */
    private val actions = MutableSharedFlow<MembersTabAction>()

    private var observeJob: Job? = null

    init {
        viewModelScope.launch {
            actions.collect { action ->
                when (action) {
                    is MembersTabAction.OnStart -> startObserving(action.groupId)
                }
            }
        }
    }

    /**
     * Each action is emitted in its own coroutine so the caller never suspends.
     */
    fun submitAction(action: MembersTabAction) {
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    private fun startObserving(groupId: Long) {
        // Without this cancel, repeated OnStart calls would leave several count collectors writing
        // membersCount at the same time.
        observeJob?.cancel()
        observeJob = viewModelScope.launch(ioDispatcher) {
            // The tab list is fixed and does not depend on groupId.
            tabs.value = listOf(MemberTabType.ALL, MemberTabType.MODERATORS)
            // The count is collected in a child of this coroutine, so it keeps running after this
            // block returns and stops when observeJob is cancelled.
            membersCountFlowUseCase(MembersCountFlowUseCase.Params(groupId))
                .flowOn(ioDispatcher)
                .distinctUntilChanged()
                .onEach { count -> membersCount.value = count }
                .launchIn(this)
        }
    }

    data class GroupMemberViewState(
        val tabs: List<MemberTabType>,
        val allMembersCount: Int,
    ) {
        companion object {
            private val EMPTY = GroupMemberViewState(
                tabs = listOf(),
                allMembersCount = 0,
            )

            /**
             * Every call returns the same shared EMPTY instance.
             */
            fun getDefault(): GroupMemberViewState {
                return EMPTY
            }
        }
    }

    /**
     * OnStart is the only subtype, so the when in init covers every action.
     */
    sealed class MembersTabAction {
        data class OnStart(
            val groupId: Long,
        ) : MembersTabAction()
    }
}
