package co.pridalor.android.network.repositories

import app.chat.combineFlags
import app.chat.toRequestMap
import app.event.ui.InviteRequestParams
import app.repository.ApiSuccessResponse
import app.social.DataItem
import app.ui.state.EventLiveData
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.invite.EventResponseJson
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.SuggestionPlan
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.response.RawResponse
import com.pridalor.core.network.Api
import com.pridalor.core.repository.NetworkBoundResourceV2
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import okhttp3.MultipartBody
import retrofit2.Response

class InviteRepository {

    inner class AddToCalendarResource(private val inviteId: Long) :
        NetworkBoundResourceV2<Event, RawResponse<EventResponseJson>>() {
        var eventId: Long? = null
            private set
        private var attendeeCount: Int? = null

        override suspend fun loadFromDbSuspend(): Event? {
            attendeeCount =
                inviteDataSource.countInvites(
                    inviteId,
                    userApi.currentUserId(),
                    true
                )
            // The current value is kept first so onFetchFailed can put it back; until then the
            // stored status carries flag 512 combined in.
            inviteDataSource.updateAttendeeStatus(
                inviteId, combineFlags(attendeeCount, 512), false
            )
            return null
        }

        override suspend fun onFetchFailed() {
            super.onFetchFailed()
            // Stays null if loadFromDbSuspend never ran, and then nothing is restored.
            attendeeCount?.let {
                inviteDataSource.updateAttendeeStatus(inviteId, it, false)
            }
        }

        /**
         * eventId is only set in saveCallResult when the response carries an event; otherwise this
         * yields null without loading anything.
         */
        override suspend fun processResponseAsync(response: ApiSuccessResponse<RawResponse<EventResponseJson>>): Event? =
            eventId?.let { inviteDataSource.getEventFromServer(it) }
                ?.also { inv ->
                    inv.parentEvent?.also {
                        // Only the parent event, when present, is pushed to the shared live data.
                        EventLiveData.getInstance().updateInvite(Event(it))
                    }
                }

        override suspend fun saveCallResult(response: RawResponse<EventResponseJson>?) {
            super.saveCallResult(response)
            response?.data?.event?.also {
                // Kept for processResponseAsync, which reloads the event by this id.
                eventId = it.id
                coroutineScope {
                    listOf(async { saveEventDeferred(inviteId, it) }).awaitAll()
                }
            }
        }

        override suspend fun fetchFromNetwork(): Response<RawResponse<EventResponseJson>> =
            inviteApi.addInviteToCalendar(inviteId)
    }

    inner class BanPeopleInInviteResource(
        private val inviteId: Long,
        private val friend: FriendItem
    ) : NetworkBoundResourceV2<Nothing, RawResponse<Map<String, Any>>>() {
        override fun processResponse(response: ApiSuccessResponse<RawResponse<Map<String, Any>>>): Nothing? {
            return null
        }

        override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any>>> =
            inviteApi.banInviteUser(
                InviteRequestParams.buildFriendParams(inviteId, friend)
            )

        override suspend fun saveCallResult(response: RawResponse<Map<String, Any>>?) {
            super.saveCallResult(response)
            inviteDataSource.addFriendAttendee(inviteId, friend)
        }
    }

    private suspend fun createInviteRequest(
        imagePath: String?,
        eventId: Long,
        map: HashMap<String, Any>
    ): Response<RawResponse<EventResponseJson>>? =
        imagePath?.let {
            val part: MultipartBody.Part =
                Api.createPart(File(imagePath), "image_file")
            // With an image, an id of zero or below means create and a positive id means update,
            // sent as multipart.
            if (eventId <= 0) {
                inviteApi.createInviteMultipart(map.toRequestMap(), part)
            } else {
                inviteApi.updateInviteMultipart(map.toRequestMap(), part)
            }
        } ?: if (eventId > 0) {
            inviteApi.saveInviteChanges(map)
        } else {
            inviteApi.createInvite(map)
        }


    private suspend fun getAttendeeDeferred(eventId: Long, attendees: List<DataItem>?) {
        // Attendees are saved only for a positive id and a non-null list; an empty list still goes
        // through.
        if (eventId > 0L && attendees != null) {
            saveInviteAttendees(eventId, attendees)
        }
    }

    private suspend fun saveEventDeferred(
        eventId: Long,
        event: EventJson,
        attendees: List<DataItem>? = null
    ): Event {
        return inviteDataSource.saveEventWithStatuses(eventId, event, attendees)
    }

    class SuggestionPlanComparator : Comparator<SuggestionPlan> {
        /**
         * Sorts by filter priority, lowest first.
         */
        override fun compare(o1: SuggestionPlan, o2: SuggestionPlan): Int =
            compareValues(o1.filter.priority, o2.filter.priority)
    }
}
