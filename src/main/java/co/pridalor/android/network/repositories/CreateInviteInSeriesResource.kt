/*
 * Asks the server to update a recurring invite for a timestamp built from the given date, then
 * loads the resulting event by id. saveCallResult parses the response and records the event id in
 * eventId, and processResponseSuspend reads that field. The lookup therefore needs saveCallResult
 * to run first; otherwise the result is null.
 */
package co.pridalor.android.network.repositories

import app.repository.ApiSuccessResponse
import com.pridalor.android.core.data.entities.json.invite.EventResponseJson
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.repository.NetworkBoundResourceV2
import retrofit2.Response
import java.util.Date

internal class CreateInviteInSeriesResource(
    private val repository: InviteRepository,
    private val date: Date,
    private val inviteId: Long
) : NetworkBoundResourceV2<Event, RawResponse<EventResponseJson>>() {

    /**
     * Stays null until a response with a parseable event arrives.
     */
    private var eventId: Long? = null

    override suspend fun fetchFromNetwork(): Response<RawResponse<EventResponseJson>> {
        val timestamp = DateBaseHelper.run {
            formatTimestamp(startOfDay(date))
        }

        return repository.recurringInviteApi.updateRecurringInvite(inviteId, timestamp)
    }

    override suspend fun processResponseSuspend(response: ApiSuccessResponse<RawResponse<EventResponseJson>>): Event? {
        return eventId?.let { repository.inviteDataSource.getEventFromServer(it) }
    }

    override suspend fun saveCallResult(response: RawResponse<EventResponseJson>?) {
        super.saveCallResult(response)

        // A null response, a missing event or an unparseable one leaves eventId unchanged, so the
        // base save still runs but no event is returned.
        response ?: return
        repository.inviteDataSource.parseEventJson(response.data?.event ?: return)?.let {
            eventId = it.irlEvent.eventId
        }
    }

}
