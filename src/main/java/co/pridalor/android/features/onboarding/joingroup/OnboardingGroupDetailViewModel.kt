/*
 * Loads one group by key on the IO dispatcher and exposes its details as LiveData fields mapped
 * from a single UI model. A MediatorLiveData rebuilds that model whenever either the fetched group
 * item or the membership store's map changes. It prefers the store's entry for the group over the
 * state derived from the group's status. The overrides at the end feed JoinGroupViewModel this
 * view model's scope, dispatcher, tracker and store, and group-at-capacity results leave as
 * one-shot events through a shared flow.
 */
package co.pridalor.android.features.onboarding.joingroup

import explore.analytics.ExploreAnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import co.pridalor.android.features.group.members.JoinGroupViewModel
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.network.exceptions.ResourceNotFound
import com.pridalor.ui.viewmodel.IRLViewModel
import app.groups.ui.GroupDetailMapper
import app.groups.ui.GroupDetailUiModel
import app.groups.ui.MembershipStateStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class OnboardingGroupDetailViewModel constructor(
    override val groupRepository: GroupRepository,
    private val membershipRepository: MembershipStateStore,
    private val presenter: GroupDetailMapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker
) : IRLViewModel(), JoinGroupViewModel {

    sealed class Event {
        data class ShowGroupAtCapacity(val groupId: Long, val groupKey: String) : Event()
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val eventsFlow = MutableSharedFlow<Event>()
    val events: Flow<Event>
        get() = eventsFlow
    /**
     * Written only by fetchGroup, through postValue, because that runs off the main thread.
     */
    private val selectedGroup = MutableLiveData<GroupItem>()

    private val groupDetailMediator = MediatorLiveData<GroupDetailUiModel>()
    private val groupDetail: LiveData<GroupDetailUiModel> = groupDetailMediator

    val imageUrl = groupDetail.map { it.imageUrl }
    val name = groupDetail.map { it.name }
    val description = groupDetail.map { it.description }
    val groupInterests = groupDetail.map { it.groupInterests }
    /**
     * False for an empty interest list, which lets the view hide that section.
     */
    val shouldShowGroupInterestSection = groupInterests.map { it.isNotEmpty() }
    val memberCount = groupDetail.map { it.memberCount }
    val membershipState = groupDetail.map { it.membershipState }
    /**
     * True only for IS_A_MEMBER; every other state maps to false.
     */
    val joined = membershipState.map { it == MembershipState.IS_A_MEMBER }

    init {
        // Rebuild the UI model whenever the group or the known membership states change.
        groupDetailMediator.addSource(selectedGroup) { groupItem ->
            val storeMap = membershipStore.membershipStates.value
            // The map is null until the store publishes a value, so the status-derived state is
            // used then.
            val state = storeMap?.get(groupItem.id)
                ?: presenter.membershipStateFromStatus(groupItem.status)
            groupDetailMediator.value = presenter.toUiModel(groupItem, state)
        }
        // Store updates that arrive before a group is loaded are ignored by the early return
        // below.
        groupDetailMediator.addSource(membershipStore.membershipStates) { map ->
            val item = selectedGroup.value ?: return@addSource
            // A group missing from the store map falls back to the state derived from its
            // status.
            val state = map[item.id] ?: presenter.membershipStateFromStatus(item.status)
            groupDetailMediator.value = presenter.toUiModel(item, state)
        }
    }

    fun fetchGroup(groupKey: String?) {
        // A null key reports ResourceNotFound at once and launches nothing.
        if (groupKey == null) {
            onError(ResourceNotFound.INSTANCE)
            return
        }
        viewModelScope.launch(ioDispatcher) {
            showLoading()
            try {
                val groupItem = groupRepository.getGroupByKey(groupKey)
                if (groupItem != null) {
                    // postValue hands the item to the main thread, where the first mediator source
                    // rebuilds the model.
                    selectedGroup.postValue(groupItem)
                } else {
                    onError(ResourceNotFound.INSTANCE)
                }
            } catch (exception: Throwable) {
                onError(exception)
            } finally {
                // Runs on success, on a missing group and on an exception, so loading is always
                // hidden.
                hideLoading()
            }
        }
    }

    override fun handleGroupAtCapacity(groupId: Long, groupKey: String) {
        // Emitting suspends, so it is launched in viewModelScope.
        viewModelScope.launch { eventsFlow.emit(Event.ShowGroupAtCapacity(groupId, groupKey)) }
    }

    fun refreshMembership() {
        // Leaves selectedGroup as it is, so any later store map only changes the membership state
        // shown.
        membershipStore.clear()
    }

    fun leaveGroup(groupId: Long) {
        undoJoinGroup(groupId)
    }

    /**
     * These overrides make the interface's logic use the same store the mediator observes.
     */
    override val scope: CoroutineScope
        get() = viewModelScope
    override val dispatcher: CoroutineDispatcher
        get() = ioDispatcher
    override val analytics: ExploreAnalyticsTracker
        get() = exploreAnalyticsTracker
    override val membershipStore: MembershipStateStore
        get() = membershipRepository
}
