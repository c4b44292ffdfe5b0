/*
 * Coordinates invite operations between the server APIs and the local data sources. Public methods
 * take one of three shapes: wrappers that build a NetworkBoundResourceV2 subclass and return its
 * load() LiveData, cold Flows built with flow or a Pager, and suspend functions that call
 * Api.call, persist the result through inviteDataSource and then read the stored Event back.
 * Single-invite responses all funnel through saveInvite, which moves to ioDispatcher, saves the
 * JSON, re-reads the event and refreshes permissions for the current user. Local invitee
 * bookkeeping lives in inviteUsersToEvent, which addFriendsToEvent and createInvite reuse. The
 * helpers at the bottom reshape resource LiveData into Event-only or status-only Resources.
 */
package co.pridalor.android.network.repositories

import app.chat.combineFlags
import app.chat.toFormParts
import app.chat.resolveFlags
import app.chat.toStatusName
import app.chat.toImageData
import com.pridalor.core.model.explore.IRLExploreSection
import app.repository.ApiErrorResponse
import com.pridalor.core.repository.ApiResult
import com.pridalor.core.model.event.InviteLocationsResponse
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
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import co.pridalor.android.network.pagingsource.invite.InviteAttendeeRemoteMediator
import com.google.android.gms.maps.model.LatLng
import com.pridalor.core.helpers.DateBaseHelper
import com.pridalor.core.model.InviteDate
import com.pridalor.core.model.event.ExploreEvent
import com.pridalor.core.model.event.IRLInviteAttendee
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.core.model.event.Plan
import com.pridalor.core.model.event.SuggestionsData
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.core.model.event.suggested.SuggestedEvent
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.PeopleAttendingStatus
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.Resource
import com.pridalor.core.repository.UnknownException
import com.pridalor.core.repository.networkBoundResource
import app.chat.sendCreateInvite
import app.chat.sendGroupUpdated
import app.people.UserDataSource
import app.user.db.UserWithEventStatus
import app.chat.model.PlanList
import api.ChatApi
import api.InvitesApi
import api.RecurringInvitesApi
import api.UserApi
import app.prefs.AppPreferences
import app.ui.items.InviteItem
import invite.EventRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.util.LogUtils
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.permission2.PermissionRepository
import explore.ExploreDataSource
import com.pridalor.core.datasources.chat.ChatDataSource
import com.pridalor.core.datasources.group.GroupDataSource
import java.util.Date

/**
 * Several dependencies are internal rather than private, so other code in the module that holds
 * this repository can reach them. The resource classes built with this as an argument receive the
 * repository that way. ioDispatcher is the context used by every withContext and flowOn here.
 */
class InviteRepository(
        private val context: Context,
        internal val inviteDataSource: EventRepository,
        internal val chatDataSource: ChatDataSource,
        internal val userDataSource: UserDataSource,
        private val groupDataSource: GroupDataSource,
        internal val exploreDataSource: ExploreDataSource,
        internal val inviteApi: InvitesApi,
        private val chatApi: ChatApi,
        internal val recurringInviteApi: RecurringInvitesApi,
        internal val cacheManager: AppPreferences,
        private val userApi: UserApi,
        private val permissionDataSource: PermissionRepository,
        internal val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Optimistic add-to-calendar. loadFromDbSuspend first records the current count and writes a
     * changed status locally. onFetchFailed writes the recorded count back. On success,
     * saveCallResult stores the returned event, and processResponseSuspend reads that event from
     * the server.
     */
    inner class AddToCalendarResource(private val inviteId: Long) :
        NetworkBoundResourceV2<Event, RawResponse<EventResponseJson>>() {
        /**
         * Id of the event in the server response, which can differ from inviteId. It stays null
         * until saveCallResult sees a response that contains an event.
         */
        var eventId: Long? = null
            private set
        /**
         * The value from before the optimistic change, kept so onFetchFailed can restore it. While
         * it is null, a failure restores nothing.
         */
        private var attendeeCount: Int? = null

        override suspend fun loadFromDbSuspend(): Event? {
            // Counted for the current user with the series flag set to true, the same call
            // getInviteCount makes.
            attendeeCount =
                inviteDataSource.countInvites(
                    inviteId,
                    userDataSource.getCurrentUserId(),
                    true
                )
            // Writes the stored count combined with a flag through combineFlags before the request
            // is sent, so the UI changes at once.
            inviteDataSource.updateAttendeeStatus(
                inviteId, attendeeCount.combineFlags(512), false
            )
            // Returning null means no cached Event is offered from the database.
            return null
        }

        override suspend fun onFetchFailed() {
            super.onFetchFailed()
            attendeeCount?.let {
                // Puts back exactly the value read in loadFromDbSuspend, which undoes the
                // optimistic status.
                inviteDataSource.updateAttendeeStatus(inviteId, it, false)
            }
        }

        /**
         * Depends on eventId having been set by saveCallResult; if it is still null, the result is
         * null and no server read happens.
         */
        override suspend fun processResponseSuspend(response: ApiSuccessResponse<RawResponse<EventResponseJson>>): Event? =
            eventId?.let { inviteDataSource.getEventFromServer(it) }
                ?.also { inv ->
                    inv.parentEvent?.also {
                        // When the fetched event has a parent, observers of EventLiveData get the
                        // parent wrapped in a new Event, so series views refresh too.
                        EventLiveData.getInstance().updateInvite(Event(it))
                    }
                }

        override suspend fun saveCallResult(response: RawResponse<EventResponseJson>?) {
            super.saveCallResult(response)
            // A null response, null data or null event leaves eventId null and saves nothing.
            response?.data?.event?.also {
                eventId = it.id
                coroutineScope {
                    // The save is keyed by inviteId, the id that was requested, not by the
                    // returned event's id. coroutineScope returns only after the save finishes, so
                    // the event is stored before processResponseSuspend runs.
                    listOf(async { saveEventDeferred(inviteId, it) }).awaitAll()
                }
            }
        }

        override suspend fun fetchFromNetwork(): Response<RawResponse<EventResponseJson>> =
            inviteApi.addInviteToCalendar(inviteId)
    }

    /**
     * Bans a friend from an invite. The request body comes from buildFriendParams, and the
     * resource carries no data for the caller.
     */
    inner class BanPeopleInInviteResource(
        private val inviteId: Long,
        private val friend: FriendItem
    ) : NetworkBoundResourceV2<Nothing, RawResponse<Map<String, Any>>>() {
        /**
         * Always null, so observers only see status and message.
         */
        override fun processResponse(response: ApiSuccessResponse<RawResponse<Map<String, Any>>>): Nothing? {
            return null
        }

        override suspend fun fetchFromNetwork(): Response<RawResponse<Map<String, Any>>> =
            inviteApi.banInviteUser(
                InviteRequestParams.instance.buildFriendParams(inviteId, friend)
            )

        override suspend fun saveCallResult(response: RawResponse<Map<String, Any>>?) {
            super.saveCallResult(response)
            // Runs after the base save whatever the body holds, including a null response. It
            // hands the same FriendItem to addFriendAttendee for this invite.
            inviteDataSource.addFriendAttendee(inviteId, friend)
        }
    }

    /**
     * Picks one of four endpoints. A non-null image path gives a multipart call, and a positive
     * eventId means editing. For example, an image with eventId 0 calls createInviteMultipart,
     * while no image with eventId 42 calls saveInviteChanges. Zero and negative ids create in both
     * branches.
     */
    private suspend fun createInviteRequest(
        imagePath: String?,
        eventId: Long,
        map: HashMap<String, Any>
    ): Response<RawResponse<EventResponseJson>>? =
        imagePath?.let {
            // The image file goes up in the form part named image_file, and the other fields are
            // converted with toFormParts.
            val part: MultipartBody.Part =
                Api.createPart(File(imagePath), "image_file")
            if (eventId <= 0) {
                inviteApi.createInviteMultipart(map.toFormParts(), part)
            } else {
                inviteApi.updateInviteMultipart(map.toFormParts(), part)
            }
        } ?: if (eventId > 0) {
            inviteApi.saveInviteChanges(map)
        } else {
            inviteApi.createInvite(map)
        }


    private suspend fun getAttendeeDeferred(eventId: Long, attendees: List<DataItem>?) {
        // Both conditions must hold. A non-positive id or a null list does nothing.
        if (eventId > 0L && attendees != null) {
            inviteUsersToEvent(eventId, attendees)
        }
    }

    private suspend fun saveEventDeferred(
        eventId: Long,
        event: EventJson,
        attendees: List<DataItem>? = null
    ): Event {
        // attendees defaults to null when the caller has only the event JSON.
        return inviteDataSource.saveEventWithStatuses(eventId, event, attendees)
    }

    class SuggestionPlanComparator : Comparator<SuggestionPlan> {
        /**
         * Sorts ascending by filter.priority, so a lower priority value comes first.
         */
        override fun compare(o1: SuggestionPlan, o2: SuggestionPlan): Int =
            compareValues(o1.filter.priority, o2.filter.priority)
    }
    /*
     * This will update the invitees count locally. It uses selected attendees
     */
    private suspend fun inviteUsersToEvent(eventId: Long, invitedUsers: List<DataItem>) {
        // Invited groups that are not multiple-selected get the event
        val invitedGroups = invitedUsers.filterIsInstance<GroupItem>()
                .filter { !it.isMultipleSelect }
                .map { it.id }
        // Only FriendItem entries count toward invitees. For example, two friends plus one group
        // give a count of 2 with two ids.
        val invitedUserIds = invitedUsers.filterIsInstance<FriendItem>().map { it.friend.id }
        // When every group is multiple-selected, or none was picked, no group gets the event and no
        // group update is tracked.
        if (invitedGroups.isNotEmpty()) {
            // Groups are attached locally first. Then one group-updated broadcast goes out per
            // group id, in list order.
            groupDataSource.addEventToGroupLocal(eventId, invitedGroups)
            for (groupId in invitedGroups) {
                LocalBroadcastManager.getInstance(context).sendGroupUpdated(groupId)
            }
        }
        // Always runs, even with no friends selected, and then writes a count of 0 and an empty id
        // list.
        inviteDataSource.updateEventInvitees(eventId, invitedUserIds.size, invitedUserIds)
    }

    /**
     * The resource receives this repository, the invite id and an optional reason.
     */
    fun reportInvite(inviteId: Long, reason: String? = null): LiveData<Resource<Any>> =
            ReportInviteResource(this, inviteId, reason).load()

    /**
     * Posts a text message to the invite's chat: the chat send request with the invite's id, the
     * text as "chat" and as post_chat_data's "message" (as ChatRequestMapper builds them).
     */
    fun sendInviteMessage(inviteId: Long, message: String?): LiveData<Resource<Void>> = liveData(ioDispatcher) {
        // Observers get loading before the request starts.
        emit(Resource.loading())
        // A null message is sent as an empty string under both keys.
        val params = hashMapOf<String, Any>(
            "invite_id" to inviteId,
            "chat" to message.orEmpty(),
            "post_chat_data" to hashMapOf("message" to message.orEmpty()),
        )
        // Success is emitted whenever Api.call returns without throwing, whatever it returns. Only
        // thrown exceptions become Resource.error.
        emit(runCatching { Api.call { chatApi.sendMessage(params) } }
            .fold({ Resource.success() }, { Resource.error(it) }))
    }

    /**
     * The new occurrence is created from inviteId starting at startDate, through
     * CreateInviteInSeriesResource.
     */
    fun createInviteInSeries(inviteId: Long, startDate: Date): LiveData<Resource<Event>> =
            CreateInviteInSeriesResource(this, startDate, inviteId).load()

    /**
     * Builds a Plan from the event. groupItem is optional and is passed along as given.
     */
    fun getPlan(event: Event, groupItem: GroupItem? = null): Plan =
            inviteDataSource.createPlan(event, groupItem)

    // Once an entity was saved. we should get the inner event to get the eventId to get the event in the reposotory
    // (on the IO dispatcher, as updateInviteInfo: the parser and the DAOs block, and on the main thread the parse fails)
    suspend fun saveInvite(eventResponse: EventResponseJson?): Event? = withContext(ioDispatcher) { saveInviteOnIo(eventResponse) }

    /**
     * Each step stops the chain with null: a missing event in the response, a failed JSON save, or
     * a failed read-back. The returned Event is the one read through getEventRemote, not the raw
     * saved one.
     */
    private suspend fun saveInviteOnIo(
            eventResponse: EventResponseJson?
    ): Event? {
        val data = eventResponse?.event ?: return null
        val savedEvent = inviteDataSource.saveEventJson(data) ?: return null
        val plan = inviteDataSource.getEventRemote(savedEvent.irlEvent.eventId) ?: return null
        // Permissions are refreshed for the current user from the raw event JSON, and only after
        // the event is known to be stored.
        permissionDataSource.updateEventPermissions(plan.eventId, userDataSource.getCurrentUserId(), data)
        return plan
    }

    /**
     * isSeries is forwarded so the resource can leave a whole series rather than one occurrence.
     */
    fun unjoin(inviteId: Long, isSeries: Boolean): LiveData<Resource<Event>> =
            InviteUnjoinResource(this, inviteId, isSeries).load()

    fun deleteInvite(inviteId: Long): LiveData<Resource<Unit>> =
            DeleteInviteResource(this, inviteId).load()

    /**
     * Chooses between a plain info update and a recurring update, and returns the event read back
     * after the server call. Every failure, including a missing id or event, is thrown as
     * UnknownException after being logged.
     */
    suspend fun updateInvite(
            inviteId: Long,
            event: Event?,
            irlRecurringEvent: IRLRecurringEvent?,
            dateSelection: InviteDate,
            locationName: String?,
            onMap: Boolean?,
            isReviewData: Boolean,
            editDates: Boolean,
            isSeries: Boolean,
            imageUrl: String? = null,
            uriSync: (isReviewData: Boolean) -> HashMap<String, Any?>
    ): Event? {
        try {
            // Starts as the id being edited. Only the recurring path replaces it with the id
            // returned by the server.
            var parentEventId = inviteId
            // The plain path runs when this is not review data and dates are not being edited on
            // the map. For example, isReviewData false, editDates true and onMap false take the
            // plain path. editDates true with onMap true, or any isReviewData true, takes the
            // recurring path.
            val inviteResponse = if (!isReviewData && (!editDates || onMap != true)) {
                // uriSync is called with true here and with false on the recurring path, so the
                // caller can build different parameter maps.
                val updatedId = updateInviteInfo(locationName, onMap, uriSync(true), imageUrl) ?: throw UnknownException()
                inviteDataSource.getEventRemote(updatedId) ?: throw UnknownException()
            } else {
                // The recurring event's date is moved to the chosen start date before the
                // recurring params are built from it.
                if (editDates && onMap == true && dateSelection.startDate != null && irlRecurringEvent != null) {
                    irlRecurringEvent.changeInviteDate(dateSelection.startDate!!)
                }
                val eventParams = uriSync(false)
                // The recurring path requires irlRecurringEvent to be non-null. The !! throws
                // otherwise, and the catch below logs and rethrows.
                val recurringParams = InviteRequestParams.instance.buildRecurringParams(event, irlRecurringEvent!!, dateSelection)
                // For a series, the invite info is saved first, and the recurring request then
                // uses the id that save returned. A single occurrence sends the recurring request
                // for the original inviteId.
                if (isSeries) {
                    val updatedId = updateInviteInfo(locationName, onMap, eventParams, imageUrl) ?: throw UnknownException()
                    val params = InviteRequestParams.instance.buildRecurringDataParams(updatedId, recurringParams)
                    parentEventId = updateRecurringInfo(params) ?: throw UnknownException()
                    inviteDataSource.getEventRemote(parentEventId) ?: throw UnknownException()
                } else {
                    val params = InviteRequestParams.instance.buildRecurringDataParams(inviteId, recurringParams)
                    parentEventId = updateRecurringInfo(params) ?: throw UnknownException()
                    inviteDataSource.getEventRemote(parentEventId) ?: throw UnknownException()
                }
            }
            // A different parent id means the server produced a new or split event, so listeners
            // get a create-invite broadcast for that id.
            if (parentEventId != inviteId) {
                inviteDataSource.getEventById(inviteId)
                LocalBroadcastManager.getInstance(context).sendCreateInvite(parentEventId)
            }
            return inviteResponse
        } catch (t: Throwable) {
            // The error is logged under the update tag and rethrown, so callers still see it.
            LogUtils.error("update", t.message, t)
            throw t
        }
    }

    // Delete the invite on the server and on the database
    suspend fun deleteInviteSync(id: Long) {
        // The local row is deleted only after Api.call returns a non-null result. A failed call
        // leaves the database untouched.
        val deletedCurrentInvite = Api.call { inviteApi.deleteInvite(id) } ?: return
        inviteDataSource.deleteEventById(id)
    }

    /**
     * isFromToday is forwarded to DeleteRecurringInviteResource with the invite id.
     */
    fun deleteRecurringInvite(inviteId: Long, isFromToday: Boolean): LiveData<Resource<Unit>> =
            DeleteRecurringInviteResource(this, inviteId, isFromToday).load()

    /** Other Functions **/
    suspend fun fetchInviteByKey(key: String?): Event? {
        // A null key returns null without a network call.
        key ?: return null
        // The download attribution stored for this key is sent along. Unlike getInviteSync(key),
        // it is not cleared afterwards.
        val eventResponse = Api.call { inviteApi.getInviteByKeySync(key, cacheManager.getDownloadAttribution(key)) } ?: return null
        return saveInvite(eventResponse)
    }

    suspend fun fetchRecommendEventsSection(id: Long, location: LatLng) {
        val params = InviteRequestParams.instance.buildRecommendationParams(location)
        // A failed call returns silently, and nothing is saved.
        val data = Api.call { inviteApi.getInviteRecommendations(id, params) } ?: return
        // Recommendations are stored under the id of the invite they were requested for.
        inviteDataSource.saveRecommendations(id,data)
    }

    /**
     * Emits the cached event once, reading on ioDispatcher, and then completes.
     */
    fun getAddedCalendarInviteFlow(inviteId: Long?) = flow<Event> {
        val inviteEvent = inviteDataSource.getEventCached(inviteId)
        emit(inviteEvent)
    }.flowOn(ioDispatcher)

    suspend fun getInvite(
            inviteId: Long?
    ): Event? {
        // A null id returns null without a network call. The request passes null where
        // getInviteSync(Long) passes the attribution key.
        inviteId ?: return null
        val eventResponse = Api.call { inviteApi.getInviteSync(inviteId, null) } ?: return null
        return saveInvite(eventResponse)
    }

    /**
     * Attendee paging: the remote mediator loads pages into the database, the paging source reads
     * them back, and every row is mapped to a list item. Pages hold 50 rows with no placeholders.
     */
    @OptIn(ExperimentalPagingApi::class)
    fun getInviteAttendeeStream(scope: AttendeesScope): Flow<PagingData<DataItem>> =
            Pager(
                    config = PagingConfig(pageSize = 50, enablePlaceholders = false),
                    remoteMediator = InviteAttendeeRemoteMediator(
                            inviteDataSource,
                            chatApi,
                            ioDispatcher,
                            scope,
                            this
                    ),
                    pagingSourceFactory = { inviteDataSource.getAttendeesPagingSource(scope) }
            ).flow.map { pagingData: PagingData<UserWithEventStatus> ->
                // Each paged attendee becomes a PeopleAttendingStatus item with the user's attendance status.
                pagingData.map { userStatus ->
                    val attendeeCount = getInviteCountFor(userStatus.inviteId, userStatus.user.id)
                    // getInviteCountFor runs once per row as rows are mapped, with isSeries
                    // defaulting to true.
                    PeopleAttendingStatus(Friend.fromUser(userStatus.user), attendeeCount, userStatus.contactValueSelected, true, "invite") as DataItem
                }
            }

    /**
     * Looks up the cached invite's key, sends its stored download attribution with the request,
     * clears that attribution after a successful call, and saves the response.
     */
    suspend fun getInviteSync(
            inviteId: Long
    ): Event? {
        val localInvite = findInviteLocal(inviteId)
        val inviteKey = localInvite?.irlEvent?.key
        val localEventKey = inviteKey?.let { cacheManager.getDownloadAttribution(it) }
        val eventResponse = Api.call { inviteApi.getInviteSync(inviteId, localEventKey) } ?: return null
        // The attribution is cleared only after the call succeeds. If the call fails, it stays
        // stored and is sent again on the next attempt.
        if (inviteKey != null) {
            cacheManager.saveDownloadAttribution(inviteKey, null)
        }
        return saveInvite(eventResponse)
    }

    /**
     * Same flow as the id version, but the key is known directly. The attribution is read and
     * cleared only for a signed-in user.
     */
    suspend fun getInviteSync(key: String): Event? {
        val eventResponse = Api.call {
            // The sign-in check runs inside the Api.call lambda, so a signed-out user's request
            // carries a null attribution.
            val localEventId = if (userDataSource.isSignedIn()) cacheManager.getDownloadAttribution(key) else null
            inviteApi.getInviteByKeySync(key, localEventId)
        } ?: return null
        if (userDataSource.isSignedIn()) {
            cacheManager.saveDownloadAttribution(key, null)
        }
        return saveInvite(eventResponse)
    }

    suspend fun getLocalInviteItem(inviteId: Long): InviteItem? {
        // Works only from the database; an invite that is not cached gives null.
        val invite = getInviteLocal(inviteId) ?: return null
        // The count for the current user serves as the item's index argument.
        val index = getInviteCountForUser(inviteId)
        val userId = userDataSource.getCurrentUserId()
        return InviteItem.factory.fromEvent(invite, context, index, userId, null)
    }

    suspend fun getLocalRecommendEvents(inviteId: Long): Flow<List<DataItem>> =
            getOrCreateLocalRecommendEventSection(inviteId).map { section ->
                // Only visible events that the data source still returns become items; a null
                // section, or one whose events are all filtered out, gives an empty list.
                section?.eventsOrderByDate()
                    ?.filter { !it.irlEvent.isDeleted && !it.irlEvent.isHidden }
                    ?.mapNotNull {
                        // For each event, the count is computed and the event is read again
                        // through getEventRemote. Events that read back as null are dropped by
                        // mapNotNull.
                        val attendeeCount = getInviteCountForUser(it.irlEvent.eventId)
                        inviteDataSource.getEventRemote(it.irlEvent.eventId)?.run {
                            InviteItem.factory.fromEvent(this, context, attendeeCount, userDataSource.getCurrentUserId(), section)
                        }
                    } ?: emptyList()
            }

    /**
     * Refreshes the explore section before returning the observing flow, so the caller suspends
     * until the fetch has finished.
     */
    suspend fun getOrCreateLocalRecommendEventSection(inviteId: Long): Flow<LegacyExploreSection> {
        withContext(ioDispatcher) {
            // The section is fetched under the id string that IRLExploreSection.idToString builds
            // from the invite id.
            exploreDataSource.fetchSection(IRLExploreSection.idToString(inviteId))
        }
        // The returned flow comes from the database, so later saves to the section are emitted
        // too.
        return inviteDataSource.observeExploreSection(inviteId)
    }

    suspend fun getPlans(isFriendsInterestedInviteItems: Boolean, requestUri: String?): PlanList? {
        // A failed fetch returns null before any parsing.
        val dataResponse = Api.call { userApi.fetchHomePlans(isFriendsInterestedInviteItems, requestUri) } ?: return null
        return try {
            // Errors thrown while parsing or saving the plans are logged under parseData and
            // turned into null, not thrown.
            inviteDataSource.savePlans(dataResponse)
        } catch (t: Throwable) {
            LogUtils.error("parseData", t.message, t)
            null
        }
    }

    /**
     * A cold flow: each collection emits loading, makes one request and emits one result. It has
     * no flowOn, so it runs in the collector's context.
     */
    fun getRecentLocations(): Flow<Resource<List<InviteLocation>>> {
        return flow<Resource<List<InviteLocation>>> {
            emit(Resource.loading(null))
            val resource: Resource<List<InviteLocation>> =
                Result.runCatching {
                    // ApiResult.fromResponse classifies the response. A success whose data is null
                    // gives success with null, and any other kind besides success or error also
                    // gives success with null.
                    when (val apiResponse =
                        ApiResult.fromResponse(inviteApi.getRecentInviteLocations())) {
                        is ApiSuccessResponse -> Resource.success<List<InviteLocation>>(apiResponse.body.data?.inviteLocations)
                        is ApiErrorResponse -> {
                            LogUtils.error("getRecentLocations", apiResponse.error.message, apiResponse.error)
                            // An API error is logged and emitted as an error with no data.
                            Resource.error<List<InviteLocation>>(apiResponse.error, null)
                        }
                        else -> Resource.success<List<InviteLocation>>(null)
                    }
                }.getOrElse {
                    // Exceptions thrown by the request itself become an error Resource instead of
                    // escaping the flow.
                    Resource.error<List<InviteLocation>>(
                        it,
                        null
                    )
                }
            emit(resource)
        }
    }

    /**
     * The flow is built by suggestedDataFlow from this repository and the invites API.
     */
    fun getSuggestedData(): Flow<Resource<SuggestionsData>> =
            suggestedDataFlow(this, inviteApi)

    /**
     * A direct lookup in the data source by id, with no dispatcher switch.
     */
    fun suggestedEvent(id: String): SuggestedEvent? = inviteDataSource.getSuggestedEvent(id)

    fun addFriendsToEvent(
            inviteId: Long,
            invitedUsers: List<DataItem>,
            isSeries: Boolean
    ): Flow<Resource<Void?>> =
            flow<Resource<Void?>> {
                // The order is loading, then the server call, then the local invitee update, then
                // success; failures in the request or save are emitted as an error rather than
                // thrown.
                emit(Resource.loading(null))
                try {
                    // isSeries goes into the request params from buildInviteParams, together with
                    // every selected item.
                    val addFriendsResponse = Api.call { inviteApi.addInvite(InviteRequestParams.instance.buildInviteParams(inviteId, invitedUsers, isSeries)) }
                    // A null response skips the local invitee update yet still emits success.
                    if (addFriendsResponse != null) {
                        inviteUsersToEvent(inviteId, invitedUsers)
                    }
                    emit(Resource.success(null))
                } catch (exception: Throwable) {
                    // Logged under the InviteRepository tag, then emitted as an error so the flow
                    // completes normally.
                    LogUtils.error("InviteRepository", "addFriendsToEvent", exception)
                    emit(Resource.error(exception))
                }
            }.flowOn(ioDispatcher)

    /**
     * onMap defaults to true. The resource takes this repository as its third argument, between
     * isSeries and onMap.
     */
    fun interestedInvite(
            inviteId: Long,
            interestedStatus: Boolean,
            isSeries: Boolean,
            onMap: Boolean = true
    ): LiveData<Resource<Any>> =
            InterestedInviteResource(inviteId, isSeries, this, onMap, interestedStatus).load()

    /**
     * Builds an AddToCalendarResource, the optimistic flow defined above.
     */
    fun addToCalendar(inviteId: Long): LiveData<Resource<Event>> =
            AddToCalendarResource(inviteId).load()

    /**
     * Builds a BanPeopleInInviteResource, whose LiveData carries no data.
     */
    fun banPeopleInInvite(inviteId: Long, people: FriendItem): LiveData<Resource<Nothing>> =
            BanPeopleInInviteResource(inviteId, people).load()

    /**
     * join, nextTime and notInterestedInInvite each build a new resource, so every call makes its
     * own request.
     */
    fun join(inviteId: Long, isSeries: Boolean): LiveData<Resource<Event?>> =
            JoinInviteResource(this, inviteId, isSeries).load()

    fun nextTime(inviteId: Long, isSeries: Boolean): LiveData<Resource<Event?>> =
            NextTimeInviteResource(this, inviteId, isSeries).load()

    /**
     * reason is optional and forwarded as given.
     */
    fun notInterestedInInvite(inviteId: Long, reason: String? = null): LiveData<Resource<Event?>> =
            NotInterestedInviteResource(this, inviteId, reason).load()

    /**
     * Builds the item with the default position, then overrides the friend sample and count from
     * the event. For example, friendCount [3, 5] sets 3, and an empty list sets 0.
     */
    fun toInviteItem(event: Event): InviteItem {
        return createInviteItem(event)
                .also { inviteItem ->
                    inviteItem.setFriendSample(event.friendSample.map { friend -> friend.toImageData() })
                    inviteItem.setFriendCount(event.friendCount.firstOrNull() ?: 0)
                }
    }

    /**
     * Same steps as toInviteItem, for an explore event and using its eventId for the count.
     */
    fun toExploreItem(event: ExploreEvent): InviteItem {
        return createExploreInviteItem(event)
                .also { inviteItem ->
                    inviteItem.setFriendSample(event.friendSample.map { friend -> friend.toImageData() })
                    inviteItem.setFriendCount(event.friendCount.firstOrNull() ?: 0)
                }
    }

    /**
     * Converts each event with toExploreItem and keeps the list order.
     */
    fun toExploreItems(events: List<ExploreEvent>): List<InviteItem> {
        return events.map { event -> toExploreItem(event) }
    }

    /**
     * Reuses the plans-removal resource with isSeries false, and casts its LiveData to the Void
     * type this signature exposes.
     */
    fun removeFromCalendar(inviteId: Long): LiveData<Resource<Void?>> =
            @Suppress("UNCHECKED_CAST")
            (RemoveFromPlansResource(this, inviteId, false).load() as LiveData<Resource<Void?>>)

    /**
     * Creates an invite from a copy of the caller's params and saves the returned JSON. It
     * optionally refreshes the referenced invite's last activity, records invitees locally, and
     * returns the event read back by the server's id.
     */
    suspend fun createInvite(
            createParams: Map<String, Any?>,
            dateSyncUri: String?,
            selectedPages: List<DataItem>?,
            scope: Event.Scope?
    ): Event? {
        // The params are copied, so adding invitee params never changes the caller's map.
        val params = HashMap(createParams)
        if (selectedPages != null) {
            params.putAll(InviteRequestParams.instance.buildInviteeParams(selectedPages))
        }
        // Read after the invitee params are merged in. An absent value gives 0, which skips the
        // activity update below.
        val invitedId = (params["invite_id"] as Long?) ?: 0L
        // A failed call or an event-less response returns null before anything is saved.
        val eventResponse = Api.call { inviteApi.createInvite(params) } ?: return null
        val event = eventResponse.event ?: return null
        val inviteId = event.id
        // Nothing is launched inside this scope, so the save, the activity update and the invitee
        // update run one after another in that order.
        coroutineScope {
            inviteDataSource.saveEventJson(event)
            if (invitedId != 0L) {
                updateInviteLastActivity(invitedId)
            }
            if (selectedPages != null) {
                inviteUsersToEvent(event.id, selectedPages)
            }
        }
        // The result comes from the database, so it reflects the invitee updates made just above.
        return inviteDataSource.getEventById(inviteId)
    }

    /**
     * isSeries defaults to false.
     */
    fun removeFromPlans(inviteId: Long, isSeries: Boolean = false): LiveData<Resource<Any>> =
            RemoveFromPlansResource(this, inviteId, isSeries).load()

    fun createInviteItem(event: Event, index: Int? = null, section: LegacyExploreSection? = null): InviteItem {
        // A null index means the position is the current user's invite count for this event.
        val position = index ?: getInviteCountForUser(event.irlEvent.eventId)
        return InviteItem.factory.fromEvent(event, context, position, userDataSource.getCurrentUserId(), section)
    }

    fun createExploreInviteItem(event: ExploreEvent, index: Int? = null, section: LegacyExploreSection? = null): InviteItem {
        // Same fallback as createInviteItem, keyed by the explore event's eventId.
        val position = index ?: getInviteCountForUser(event.eventId)
        return InviteItem.factory.fromExploreEvent(event, context, position, userDataSource.getCurrentUserId(), section)
    }

    /**
     * Builds a RemoveUserInInviteResource for the given invite, user and series flag.
     */
    fun removeUserInInvite(inviteId: Long, userToRemove: Long, isSeries: Boolean): LiveData<Resource<Nothing?>> =
            RemoveUserInInviteResource(this, inviteId, userToRemove, isSeries).load()

    // Sends the invite info update and returns the id of the saved invite
    private suspend fun updateInviteInfo(
            locationPlaceId: String?,
            calendarSynced: Boolean?,
            params: HashMap<String, Any?>,
            imageUrl: String? = null
    ): Long? =
            withContext(ioDispatcher) {
                // A picked local picture goes up as multipart (InviteUpdateInfoCall), else the plain
                // update; the id comes from the saved event, and that id can differ from the one sent.
                InviteUpdateInfoCall(imageUrl, null, params, this@InviteRepository)()
            }

    /** The event's attendees fetched again once it is updated (InviteUpdateInfoCall). */
    suspend fun refreshAttendees(eventId: Long) = getAttendees(eventId, null, true)

    /*
     * Update the last activity of an invite.
     */
    private suspend fun updateInviteLastActivity(eventId: Long) {
        // Runs on ioDispatcher. A missing event or a missing chat message ends the update
        // silently.
        withContext(ioDispatcher) {
            val event = inviteDataSource.getEventById(eventId) ?: return@withContext
            // The chat message is looked up with the event id as its key.
            val messageItem = chatDataSource.getMessageById(eventId) ?: return@withContext
            // make sure that the latest activity will be on top
            messageItem.title = event.irlEvent.title
            // The date is set to one second past now, so this message comes after any existing
            // item.
            messageItem.date = DateBaseHelper.addSeconds(Date(), 1)
            // The new title and date are persisted together in a single update.
            chatDataSource.updateMessage(messageItem)
        }
    }

    /**
     * Sends the recurring request, saves the response through saveInvite, and returns the saved
     * event's id. Null means the call, the save or the id failed.
     */
    private suspend fun updateRecurringInfo(params: Map<String, Any?>): Long? =
            withContext(ioDispatcher) {
                val result = Api.call { recurringInviteApi.createRecurringInvite(params) } ?: return@withContext null
                val event = saveInvite(result) ?: return@withContext null
                event.irlEvent?.eventId
            }

    // Fetches the attendees of the scope and saves them in the local database
    suspend fun fetchEventAttendees(scope: AttendeesScope, text: String?, forceLoad: Boolean): List<UserWithEventStatus>? =
            withContext(ioDispatcher) {
                // Only page 1 is requested. The scope's flags are turned into a status name for
                // the query.
                val fetchedResult = Api.call { chatApi.searchAttendee(scope.eventId.id, null, scope.scopeFlags.toStatusName(), 1, text) } ?: return@withContext null
                // forceLoad is passed in two argument positions, together with the scope, and the
                // saved rows are returned.
                inviteDataSource.saveSearchedAttendees(scope.eventId.id, fetchedResult, forceLoad, forceLoad, scope)
            }

    suspend fun findInviteLocal(inviteId: Long): Event? =
            withContext(ioDispatcher) {
                // Database read moved onto ioDispatcher.
                inviteDataSource.getEventById(inviteId)
            }

    /**
     * Unlike findInviteLocal, this does not switch dispatchers; it uses whatever getEventCached
     * does.
     */
    suspend fun  getLocalInvite(inviteId: Long?): Event?
        = inviteDataSource.getEventCached(inviteId)

    /**
     * Fetches page 1 of the attendees and saves the response twice. Only the rows returned by the
     * second save become the result, and a failed call gives an empty list.
     */
    suspend fun getAttendees(
            eventId: Long,
            text: String?,
            forceLoad: Boolean
    ): List<PeopleAttendingStatus> =
            withContext(ioDispatcher) {
                val fetchResult = Api.call { inviteApi.getInviteAttendees(eventId, text, 1) } ?: return@withContext listOf()
                inviteDataSource.saveAttendeesResponse(eventId, fetchResult)
                // Each saved row becomes a PeopleAttendingStatus carrying its stored status.
                inviteDataSource.saveInviteAttendeesResponse(eventId, fetchResult, true, forceLoad, null)
                        .map { friend -> PeopleAttendingStatus(Friend.fromUser(friend.user), friend.status, friend.contactValueSelected, true, "invite") }
            }

    /**
     * getGroupItems, getEventFlow and getPlanList return database flows, so later local changes
     * are emitted.
     */
    suspend fun getGroupItems(event: Event): Flow<GroupItem> =
            inviteDataSource.observeEventGroups(event)

    fun getEventFlow(eventId: Long): Flow<Event> =
            inviteDataSource.observeEventFlow(eventId)

    /**
     * A null id returns null without touching the database.
     */
    suspend fun getInviteLocal(
            inviteId: Long?
    ): Event? = withContext(ioDispatcher) { inviteId?.let { inviteDataSource.getEventById(it) } }

    fun getPlanList(eventId: Long): Flow<List<Group>> =
            inviteDataSource.observeEventGroupList(eventId)

    suspend fun getOwnerGroups(eventId: Long): List<Group> =
            withContext(ioDispatcher) {
                // A one-off database read on ioDispatcher, unlike the flow from getPlanList.
                inviteDataSource.getEventGroups(eventId)
            }

    /**
     * LiveData and Flow forms of the same attendee row for an invite and user.
     */
    fun getInviteAttendee(inviteId: Long, userId: Long): LiveData<IRLInviteAttendee> =
            inviteDataSource.observeInviteAttendeeLive(inviteId, userId)

    fun getInviteAttendeeFlow(inviteId: Long, userId: Long): Flow<IRLInviteAttendee> =
            inviteDataSource.observeInviteAttendee(inviteId, userId)

    /**
     * A null key returns null.
     */
    suspend fun getInviteByKeyLocal(key: String?): Event? = key?.let { inviteDataSource.getEventByKey(it) }

    suspend fun getLocalEvent(eventId: Long): Plan? =
            withContext(ioDispatcher) {
                // An event the data source cannot return gives null instead of a Plan.
                inviteDataSource.getEventRemote(eventId)?.let { getPlan(it) }
            }

    /**
     * Returns the plans stored by savePlans, without a network call.
     */
    suspend fun getLocalPlans(): PlanList = inviteDataSource.getCachedPlans()

    /**
     * limit is passed through to the data source's flow.
     */
    suspend fun getPeopleAttending(eventId: Long, limit: Int): Flow<List<PeopleAttendingStatus>> =
            inviteDataSource.observePeopleAttending(eventId, limit)

    /**
     * The hasOwnerGroup check is answered by hasEventInvites in the data source, read on
     * ioDispatcher.
     */
    suspend fun hasOwnerGroup(eventId: Long): Boolean =
            withContext(ioDispatcher) {
                inviteDataSource.hasEventInvites(eventId)
            }


    /** Other Functions **/

    fun getInviteCount(inviteId: Long): Int =
            inviteDataSource.countInvites(inviteId, userDataSource.getCurrentUserId(), true)

    /**
     * isSeries defaults to true. With the current user's id this gives the same value as
     * getInviteCount.
     */
    fun getInviteCountFor(inviteId: Long, userId: Long, isSeries: Boolean = true): Int =
            inviteDataSource.countInvites(inviteId, userId, isSeries)

    /**
     * The attendee count comes straight from the data source, separate from the countInvites-based
     * counts.
     */
    fun getAttendeeCount(inviteId: Long): Int =
            inviteDataSource.getAttendeeCount(inviteId)

    /**
     * The count used as the index in createInviteItem and getLocalInviteItem.
     */
    fun getInviteCountForUser(inviteId: Long, isSeries: Boolean = true): Int =
            inviteDataSource.countInvites(inviteId, userDataSource.getCurrentUserId(), isSeries)

    /**
     * Sends the tap report; the caller never sees an error from it.
     */
    suspend fun postTappedInvite(inviteId: Long) {
        // A failure of the tap report is only logged, under the didOpenInvite tag.
        Api.call({ inviteApi.recordInviteTap(inviteId) }, { t -> LogUtils.error("didOpenInvite", t.message, t) })
    }

    /**
     * Clears cached data for one invite; it makes no network call.
     */
    fun clearInviteCache(inviteId: Long) {
        inviteDataSource.clearEventCache(inviteId)
    }

    // The invite actions as ProfileViewModel calls them, on the
    // resources above: accepting or joining joins, declining answers "next time", leaving unjoins,
    // hiding takes the plan off the viewer's plans and an unhidden removal deletes it.
    fun joinEvent(eventId: Long, isPublic: Boolean, isSeries: Boolean, notifyFriends: Boolean): LiveData<Resource<Event>> =
            join(eventId, isSeries).withEvent()

    /**
     * Joins a single occurrence (isSeries false) and drops the event data, keeping status and
     * message.
     */
    fun acceptInvite(inviteId: Long): LiveData<Resource<Void>> = join(inviteId, false).withStatus()

    /**
     * Declining maps to nextTime for a single occurrence.
     */
    fun declineInvite(inviteId: Long): LiveData<Resource<Void>> = nextTime(inviteId, false).withStatus()

    /**
     * Uses the default onMap of true and a single occurrence, and exposes the result as an Event.
     */
    fun markInterested(eventId: Long, interested: Boolean): LiveData<Resource<Event>> =
            interestedInvite(eventId, interested, false).withEvent()

    /**
     * Leaving unjoins a single occurrence, without the series.
     */
    fun leaveEvent(inviteId: Long): LiveData<Resource<Void>> = unjoin(inviteId, false).withStatus()

    /**
     * The hide flag picks between removeFromPlans with its default isSeries and deleteInvite, and
     * both are reduced to status only.
     */
    fun hideInvite(inviteId: Long, hide: Boolean): LiveData<Resource<Void>> =
            if (hide) removeFromPlans(inviteId).withStatus() else deleteInvite(inviteId).withStatus()

    /**
     * Keeps status and message and casts the data with as?. Data that is not an Event, such as
     * Unit, becomes null.
     */
    private fun <T> LiveData<Resource<T>>.withEvent(): LiveData<Resource<Event>> =
            map { Resource(it.status, it.data as? Event, it.message) }

    /**
     * Keeps status and message and always drops the data.
     */
    private fun <T> LiveData<Resource<T>>.withStatus(): LiveData<Resource<Void>> =
            map { Resource<Void>(it.status, null, it.message) }

}
