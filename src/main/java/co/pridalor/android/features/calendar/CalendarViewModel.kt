/*
 * Holds the state of a three-tab calendar screen (upcoming, hosting, past), where each tab pairs a
 * CalendarScope with its own ItemListUseCase. All three list use cases share one loading counter,
 * the view model scope and one set of event ids. On creation it starts collecting submitted event
 * actions, then reads the user on the io dispatcher, publishes it to the has-events use case and
 * switches each tab from Loading to Loaded before starting its list. Each action records its event
 * id in the shared set, and any error result is emitted as a ShowError effect.
 */
package co.pridalor.android.features.calendar

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.ui.EventAction
import features.createinvite.UserEventsPageUseCase
import co.pridalor.android.features.createinvite.inviteaction.usecases.EventActionUseCase
import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase
import co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.lists.DataItemListUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dispatchers.DispatcherProvider

class CalendarViewModel(
    upcomingEventsUseCase: UserEventItemListPagingSourceUseCase,
    hostingEventsUseCase: UserEventItemListPagingSourceUseCase,
    pastEventsUseCase: UserEventItemListPagingSourceUseCase,
    private val snackbarManager: SnackbarManager,
    private val provider: DispatcherProvider,
    private val getUserEventsMarkerUseCase: UserEventsPageUseCase,
    private val fetchUserEventsUseCase: FetchUserEventsUseCase,
    private val userRepository: UserRepository,
    hasEventsUseCase: HasUserEventsUseCase,
    private val eventActionUseCase: EventActionUseCase
) : ViewModel() {

    /**
     * Shared by all three list use cases, so their loading is tracked together.
     */
    private val loadingCounter = ObservableLoadingCounter()
    /**
     * This one set instance is handed to every list use case and filled by listenActions, so each
     * list sees the ids of events that have been acted on.
     */
    private val eventIds: MutableSet<Long> = mutableSetOf()
    /**
     * Has no replay or buffer, so emit suspends until the collector in listenActions receives the
     * action.
     */
    private val mutableActions: MutableSharedFlow<EventAction> = MutableSharedFlow()

    /**
     * Each call gets its own new MutableSharedFlow but the same counter, scope and eventIds;
     * setModifiedOnly is passed as true only for the upcoming tab.
     */
    private fun createItemListUseCase(
        ueilpsuc: UserEventItemListPagingSourceUseCase,
        eventIds: MutableSet<Long>,
        setModifiedOnly: Boolean = false
    ): ItemListUseCase {
        return ItemListUseCase(
            ueilpsuc,
            getUserEventsMarkerUseCase,
            fetchUserEventsUseCase,
            userRepository,
            snackbarManager,
            provider.io,
            loadingCounter,
            viewModelScope,
            MutableSharedFlow(),
            eventIds,
            setModifiedOnly
        )
    }

    data class TabState(
        val scope: CalendarScope,
        val eventListUseCase: ItemListUseCase
    )
    data class CalendarState(
        val upcomingTabState: TabState,
        val hostingTabState: TabState,
        val pastTabState: TabState
    ) {
        fun getTabState(tab: CalendarTabs) : TabState {
            return when(tab) {
                CalendarTabs.UPCOMING -> upcomingTabState
                CalendarTabs.HOSTING -> hostingTabState
                CalendarTabs.PAST -> pastTabState
            }
        }
    }
    sealed class CalendarEffect {
        data class ShowError(val throwable: Throwable?): CalendarEffect()
    }
    /**
     * Assigned in init, before uiState is derived from it.
     */
    private val mutableState: MutableStateFlow<CalendarState>
    val uiState: StateFlow<CalendarState>
    private val mutableEffects = MutableSharedFlow<CalendarEffect>()
    val effects: SharedFlow<CalendarEffect> = mutableEffects

    val hasEvents = hasEventsUseCase.observeAsState(viewModelScope)

    /**
     * Launched in the view model scope so callers do not have to suspend while emit waits for the
     * collector.
     */
    fun submitAction(action: EventAction) {
        viewModelScope.launch {
            mutableActions.emit(action)
        }
    }
    private fun listenActions() {
        viewModelScope.launch {
            // Each action's results are collected in their own coroutine, so a newer action does
            // not cancel an earlier one and every failure can become a ShowError. The id is added
            // to eventIds as the action arrives.
            mutableActions.collect { action ->
                eventIds.add(action.eventId)
                launch {
                    eventActionUseCase.observeWith(EventActionUseCase.Params(action)).collect { result ->
                        if (result.result.isError()) {
                            // The result's message is passed as is into the Throwable? field of
                            // ShowError.
                            mutableEffects.emit(CalendarEffect.ShowError(result.result.message))
                        }
                    }
                }

            }
        }

    }

    /**
     * The state must exist before uiState wraps it and before any tab is loaded, because the
     * loading coroutine reads mutableState.value.
     */
    init {
        mutableState = MutableStateFlow(
            CalendarState(
                upcomingTabState = TabState(
                    CalendarScope.Loading,
                    createItemListUseCase(upcomingEventsUseCase, eventIds, true)
                ),
                hostingTabState = TabState(
                    CalendarScope.Loading,
                    createItemListUseCase(hostingEventsUseCase, eventIds)
                    ,
                ),
                pastTabState = TabState(
                    CalendarScope.Loading,
                    createItemListUseCase(pastEventsUseCase, eventIds)
                )
            )
        )
        uiState = mutableState.asStateFlow()
        listenActions()

        viewModelScope.launch(provider.io) {
            userRepository.getIrlUser().also { user ->
                val userId = user?.id ?: 0L
                val userKey = user?.key ?: ""
                hasEventsUseCase.publish(HasUserEventsUseCase.Params(userId, userKey))
                val tabs = CalendarTabs.values()
                for(tab in tabs) {
                    val newScope = CalendarScope.Loaded(
                        userId = userId,
                        userKey = userKey,
                        eventFilter = tab.filter
                    )
                    // Each iteration reads the current value, so earlier tab updates are kept. For
                    // example, once UPCOMING is Loaded, the HOSTING copy is built on top of that
                    // state.
                    val newTabState = mutableState.value.getTabState(tab).copy(
                        scope = newScope
                    )
                    val newState = when(tab) {
                        CalendarTabs.UPCOMING -> mutableState.value.copy(upcomingTabState = newTabState)
                        CalendarTabs.HOSTING -> mutableState.value.copy(hostingTabState = newTabState)
                        CalendarTabs.PAST -> mutableState.value.copy(pastTabState = newTabState)
                    }
                    // The Loaded scope is published before its list starts loading.
                    mutableState.value = newState
                    val eventListUseCase = newTabState.eventListUseCase
                    // The list use case is initialised first, then asked to load items for the
                    // same scope that was just stored.
                    eventListUseCase.init()
                    eventListUseCase.submitAction(DataItemListUseCase.LoadDataItems(newScope))
                }
            }
        }

    }
}
