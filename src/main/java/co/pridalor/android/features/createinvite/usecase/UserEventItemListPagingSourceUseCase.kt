/*
 * Maps each Event in a paged list to a display item by asking the event repository for its details
 * on the IO dispatcher.
 */
package co.pridalor.android.features.createinvite.usecase

import app.social.DataItem
import co.pridalor.android.features.calendar.CalendarScope
import co.pridalor.android.features.createinvite.event.UserEventsScope
import com.pridalor.core.model.event.Event
import com.pridalor.ui.lists.DataItemListPagingSourceUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import invite.EventRepository

class UserEventItemListPagingSourceUseCase(
    private val inviteDataSource: EventRepository,
    private val ioDispatcher: CoroutineDispatcher
) : DataItemListPagingSourceUseCase<Event>() {

    override suspend fun mapToDataItem(
        event: Event,
        params: Params<Event>
    ): DataItem {
        return withContext(ioDispatcher) {
            // Only user-event and calendar scopes are handled; any other scope throws, so that
            // item's mapping fails.
            when (params.scopeList) {
                is UserEventsScope, is CalendarScope ->
                    inviteDataSource.observeEventDetails(event)
                else -> throw Throwable("ScopeList doesn't supported")
            }
        }
    }
}
