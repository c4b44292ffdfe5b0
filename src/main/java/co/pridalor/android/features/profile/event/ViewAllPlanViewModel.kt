/*
 * Loads a user's planned events and exposes them to the UI as a list of invite items.
 * startObserving stores the plan type and user id, then collects the hosted or attending event
 * flow on ioDispatcher, and every emission is mapped through buildItems into plans. refresh reuses
 * the stored type and id to rebuild the list once, so it relies on startObserving having run
 * first.
 */
package co.pridalor.android.features.profile.event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.social.DataItem
import app.util.LogUtils
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.event.Event
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class ViewAllPlanViewModel(
    private val inviteRepository: InviteRepository,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : IRLViewModel() {

    /**
     * Written with postValue because buildItems runs on ioDispatcher rather than on the main
     * thread.
     */
    private val mutablePlans = MutableLiveData<List<DataItem>>()
    val plans: LiveData<List<DataItem>> = mutablePlans

    private var planType: Int = 0
    private var eventId: Long = 0L
    private var observeJob: Job? = null

    private fun getHostedEventsFlow(userId: Long): Flow<List<Event>> {
        return userRepository.observeEventList(userId)
    }

    private fun getAttendingEventsFlow(userId: Long): Flow<List<Event>> {
        return userRepository.observeEvents(userId)
    }

    /**
     * Maps every event through toInviteItem and posts the whole list. If any mapping throws, the error
     * is only logged and nothing is posted, so observers keep the previous list.
     */
    private fun buildItems(dataItems: List<Event>) = try {
        val generatedDataItems = mutableListOf<DataItem>()
        dataItems.forEach { event: Event ->
            generatedDataItems.add(inviteRepository.toInviteItem(event))
        }
        mutablePlans.postValue(generatedDataItems)
        Unit
    } catch (t: Throwable) {
        LogUtils.error("generateItem", t.message, t)
    }

    /**
     * Type 1 picks hosted events, and any other value, 0 included, picks attending events. The id
     * comes from the eventId field, which startObserving fills with the user id.
     */
    private fun eventsFlow(planType: Int) =
        if (planType == 1) {
            getHostedEventsFlow(eventId)
        } else {
            getAttendingEventsFlow(eventId)
        }

    fun startObserving(planType: Int, userId: Long) {
        this.planType = planType
        this.eventId = userId

        // Cancelling the previous collector leaves only one flow posting to plans, so a list from
        // an old plan type cannot overwrite the new one.
        observeJob?.cancel()
        observeJob = viewModelScope.launch(ioDispatcher) {
            // Runs until replaced or viewModelScope is cancelled, rebuilding the full list on every emission.
            eventsFlow(planType).collect { buildItems(it) }
        }
    }

    fun refresh() {
        viewModelScope.launch(ioDispatcher) {
            // Only the first emission is used; a flow that completes without emitting gives an
            // empty list, which is then posted.
            val events = eventsFlow(planType).firstOrNull() ?: emptyList()
            buildItems(events)
        }
    }
}
