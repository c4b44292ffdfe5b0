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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import app.chat.hasCompactFlag
import features.createinvite.UserEventsPageUseCase

/**
 * Paged list of events for a CalendarScope that sets whether each InviteItem shows event actions.
 */
internal class ItemListUseCase(
        override val getDataItemListPagingSourceUseCase: DataItemListPagingSourceUseCase<Event>,
        private val getUserEventsMarkerUseCase: UserEventsPageUseCase,
        private val fetchUserEventsUseCase: FetchUserEventsUseCase,
        private val userRepository: UserRepository,
        override val snackbarManager: SnackbarManager,
        override val ioDispatcher: CoroutineDispatcher,
        override val loader: ObservableLoadingCounter,
        override val viewModelScope: CoroutineScope,
        override val pendingActions: MutableSharedFlow<ExploreActionContract>,
        private val eventsModifiedOnSession : MutableSet<Long>,
        private val modifiedOnly : Boolean
) : DataItemListUseCase<CalendarScope, Event> {
    override val state: MutableStateFlow<DataItemListUseCase.ViewState> = createState()

    /**
     * Reads with the same requesting user and filter that createRemoteMediator passes to
     * UserEventsMediator.
     */
    override fun createPagingSource(scope: CalendarScope): PagingSource<Int, Event> = userRepository
            .getEventsPagingSource(
                    requestingUserId = scope.userId,
                    filter = scope.eventFilter
            )

    /**
     * Non-invite items pass through unchanged. The session set is read as each page is mapped, so
     * only pages mapped later see later additions.
     */
    override val dataItems: Flow<PagingData<DataItem>> = createPagingData().map {

        it.map { dataItem ->
            if (dataItem is InviteItem) {
                // Actions show only in modifiedOnly mode, and then only if the status lacks the
                // compact flag or the plan was changed this session. With modifiedOnly false they
                // are always hidden.
                dataItem.setShowEventActions(modifiedOnly && (!dataItem.status.hasCompactFlag() ||
                        eventsModifiedOnSession.contains(dataItem.planId)))
            }
            dataItem
        }
    }

    /**
     * userKey names whose events are paged; userId is the requester.
     */
    override suspend fun createRemoteMediator(scope: CalendarScope): RemoteMediator<Int, Event> =
            UserEventsMediator(
                    userId = scope.userKey,
                    requestingUserId = scope.userId,
                    filter = scope.eventFilter,
                    pageSize = scope.pageSize,
                    userEventsPageUseCase = getUserEventsMarkerUseCase,
                    fetchUserEventsUseCase = fetchUserEventsUseCase,
                    dispatcher = ioDispatcher
            )

}
