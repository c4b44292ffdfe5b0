/*
 * Pages one user's events in from the network for a remote-backed list. getNextMarker reads the
 * stored page marker for the user key and filter. onFetchDataItems turns the paging position into
 * a page number and asks the fetch use case for that page. It requests a refresh only on a REFRESH
 * load.
 */
package co.pridalor.android.features.createinvite.event

import androidx.paging.LoadType
import co.pridalor.android.features.createinvite.usecase.FetchUserEventsUseCase
import com.pridalor.core.api.EventFilter
import com.pridalor.core.model.event.Event
import com.pridalor.ui.lists.DataItemRemoteMediator
import features.createinvite.UserEventsPageUseCase
import kotlinx.coroutines.CoroutineDispatcher

class UserEventsMediator(
    private val userKey: String,
    private val userId: Long,
    private val filter: EventFilter,
    private val pageSize: Int = 10,
    private val getUserEventsMarkerUseCase: UserEventsPageUseCase,
    private val fetchUserEventsUseCase: FetchUserEventsUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : DataItemRemoteMediator<Event>(ioDispatcher) {

    override suspend fun getNextMarker(): String? {
        // Returns null when no page record exists for this key and filter.
        return getUserEventsMarkerUseCase.doWork(UserEventsPageUseCase.Params(userKey, filter))?.marker
    }

    override suspend fun onFetchDataItems(
        pageSize: Int,
        pageIndex: String?,
        loadType: LoadType
    ): Int {
        // A null or non-numeric index starts at page 0, and "3" gives page 3. A failed fetch is
        // rethrown by getOrThrow, not returned as a count.
        val page = pageIndex?.toIntOrNull() ?: 0
        // The mediator's own page size is sent, not the requested one.
        return fetchUserEventsUseCase.doWork(FetchUserEventsUseCase.Params(userKey, userId, eventFilter = filter, page = page, limit = this.pageSize, shouldRefresh = loadType == LoadType.REFRESH)).getOrThrow()
    }

}
