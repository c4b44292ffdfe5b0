/*
 * Builds the paged list of calendar events for a user. Each page comes from a local paging source
 * and is refreshed by a remote mediator; both are keyed by the same CalendarScope. The pages are
 * then converted to display items, and each InviteItem is flagged to show or hide its event
 * actions. The flag depends on the modifiedOnly switch and on the set of plan ids changed in this
 * session. The shared helpers are returned through the interface getters.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package co.pridalor.android.features.calendar

import app.ui.lists.ExploreActionContract
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.RemoteMediator
import androidx.paging.map
import co.pridalor.android.features.createinvite.event.UserEventsMediator
import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.event.Event
import com.pridalor.core.util.ObservableLoadingCounter
import com.pridalor.core.util.SnackbarManager
import com.pridalor.ui.lists.DataItemListPagingSourceUseCase
import com.pridalor.ui.lists.DataItemListUseCase
import app.ui.items.InviteItem
import app.social.DataItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import app.chat.hasCompactFlag
import features.createinvite.UserEventsPageUseCase

class ItemListUseCase(
        private val getDataItemListPagingSourceUseCase: DataItemListPagingSourceUseCase<Event>,
        private val getUserEventsMarkerUseCase: UserEventsPageUseCase,
        private val fetchUserEventsUseCase: FetchUserEventsUseCase,
        private val userRepository: UserRepository,
        private val snackbarManager: SnackbarManager,
        private val ioDispatcher: CoroutineDispatcher,
        private val loader: ObservableLoadingCounter,
        private val viewModelScope: CoroutineScope,
        private val pendingActions: MutableSharedFlow<ExploreActionContract>,
        private val eventsModifiedOnSession : MutableSet<Long>,
        private val modifiedOnly : Boolean
) : DataItemListUseCase<CalendarScope, Event> {
    /**
     * Set when the object is constructed. Kotlin runs initializers in declaration order, so this
     * is ready before dataItems below is built.
     */
    override val state: StateFlow<DataItemListUseCase.ViewState> = createState()

    override fun getCoroutineScope() = viewModelScope
    override fun getSnackbarManager() = snackbarManager
    override fun getDispatcher() = ioDispatcher
    override fun getActionFlow() = pendingActions
    override fun getLoadingCounter() = loader
    override fun getPagingSourceUseCase() = getDataItemListPagingSourceUseCase
    override fun onTabSelected(tab: ExploreActionContract) = submitAction(tab)

    /**
     * Reads rows for scope.userId filtered by scope.eventFilter. createRemoteMediator uses the
     * same userId and filter, so the rows it fetches match this query.
     */
    override fun createPagingSource(scope: CalendarScope): PagingSource<Int, Event> = userRepository
            .getEventsPagingSource(
                    userId = scope.userId,
                    filter = scope.eventFilter
            )

    /**
     * Maps every item in each page. Only InviteItem instances are changed, in place, and the same
     * object is returned. Other items pass through untouched.
     */
    val dataItems: Flow<PagingData<DataItem>> = createPagingData().map {

        it.map { dataItem ->
            if (dataItem is InviteItem) {
                // Actions are shown only when modifiedOnly is true and either the status lacks the
                // compact flag or the planId is in eventsModifiedOnSession. For example,
                // modifiedOnly false always gives false. With modifiedOnly true, a compact-flagged
                // status still shows actions if its plan id was modified this session.
                dataItem.setShowEventActions(modifiedOnly && (!dataItem.status.hasCompactFlag() ||
                        eventsModifiedOnSession.contains(dataItem.planId)))
            }
            dataItem
        }
    }

    /**
     * The scope's threshold is used as the mediator's page size. Markers and fetching are
     * delegated to the two injected use cases on the IO dispatcher.
     */
    override suspend fun createRemoteMediator(scope: CalendarScope): RemoteMediator<Int, Event> =
            UserEventsMediator(
                    userKey = scope.userKey,
                    userId = scope.userId,
                    filter = scope.eventFilter,
                    pageSize = scope.threshold,
                    getUserEventsMarkerUseCase = getUserEventsMarkerUseCase,
                    fetchUserEventsUseCase = fetchUserEventsUseCase,
                    ioDispatcher = ioDispatcher
            )

}
