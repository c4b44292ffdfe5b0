/*
 * Declares the event and invite data operations: fetching and caching events, turning JSON
 * responses into model objects, observing events, groups and attendees as streams, and paging
 * attendee lists. Methods whose last parameter is a Continuation are Kotlin suspend functions;
 * from Java they return Object, which is either the result or the coroutine suspension marker. The
 * others return directly without suspending. DefaultImpls lets Java callers omit the one defaulted
 * argument, the attendees scope of saveInviteAttendeesResponse.
 */
package invite;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import app.chat.model.PlanList;
import app.social.DataItem;
import app.ui.items.InviteItem;
import app.user.db.UserWithEventStatus;

import com.pridalor.android.core.data.entities.json.invite.AttendeesResponseJson;
import com.pridalor.android.core.data.entities.json.invite.EventJson;
import com.pridalor.android.core.data.entities.json.invite.EventsJson;
import com.pridalor.android.core.data.entities.json.invite.RecommendationResponseJson;
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson;
import com.pridalor.core.model.NextPageMarker;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.event.IRLEvent;
import com.pridalor.core.model.event.IRLInviteAttendee;
import com.pridalor.core.model.event.IRLSubInviteAttendee;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.event.attendees.AttendeesScope;
import com.pridalor.core.model.event.suggested.SuggestedEvent;
import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.people.PeopleAttendingStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface EventRepository {
    Object addFriendAttendee(long eventId, FriendItem friendItem, Continuation<? super Unit> continuation);

    /**
     * Returns an int directly rather than suspending, unlike most lookups here.
     */
    int countInvites(long eventId, long userId, boolean accepted);

    Object deleteEventById(long eventId, Continuation<? super Unit> continuation);

    Object deleteEventInvites(long eventId, Continuation<? super Unit> continuation);

    Object getCachedPlans(Continuation<? super PlanList> continuation);

    /**
     * clearEventCache and clearEventState are synchronous and return nothing, while clearInvites
     * and the delete methods suspend.
     */
    void clearEventCache(long eventId);

    void clearEventState(long eventId);

    Object clearInvites(long eventId, Continuation<? super Unit> continuation);

    /**
     * Both page fetches resolve to a NextPageMarker; the search variant accepts only the
     * SearchAttendeesScope subtype.
     */
    Object fetchNextPage(AttendeesScope scope, Continuation<? super NextPageMarker> continuation);

    Object fetchNextSearchPage(AttendeesScope.SearchAttendeesScope scope, Continuation<? super NextPageMarker> continuation);

    /**
     * Event lookups come in several forms: getCachedEvent, getEventById, getEventFromServer and
     * loadEventOnce suspend on a primitive id, getEventByKey uses a string key, getEventRemote
     * suspends on a boxed Long, and getEventCached returns without suspending.
     */
    Object getCachedEvent(long eventId, Continuation<? super Event> continuation);

    Object getEventByKey(String eventKey, Continuation<? super Event> continuation);

    Object getEventFromServer(long eventId, Continuation<? super Event> continuation);

    Object getEventGroups(long eventId, Continuation<? super List<Group>> continuation);

    Object getEventById(long eventId, Continuation<? super Event> continuation);

    Object getExploreSection(String sectionKey, Continuation<? super LegacyExploreSection> continuation);

    Object getIrlEvent(long eventId, Continuation<? super IRLEvent> continuation);

    Object hasEventInvites(long eventId, Continuation<? super Boolean> continuation);

    Object leaveEvent(long eventId, Continuation<? super Unit> continuation);

    /**
     * LiveData twin of observeInviteAttendee, keyed by the same event id and user id pair.
     */
    LiveData<IRLInviteAttendee> observeInviteAttendeeLive(long eventId, long userId);

    /**
     * Returns an Event value directly rather than a stream; observeEventFlow is the Flow form.
     */
    Event observeEvent(long eventId);

    Flow<Event> observeEventFlow(long eventId);

    Flow<LegacyExploreSection> observeExploreSection(long eventId);

    Flow<List<Group>> observeEventGroupList(long eventId);

    Flow<IRLInviteAttendee> observeInviteAttendee(long eventId, long userId);

    int getAttendeeCount(long eventId);

    /**
     * Unlike the other observe methods, this one and observePeopleAttending suspend first and then
     * resolve to a Flow, so callers need a coroutine before they can collect.
     */
    Object observeEventGroups(Event event, Continuation<? super Flow<GroupItem>> continuation);

    InviteItem observeEventDetails(Event event);

    Object loadEventOnce(long eventId, Continuation<? super Event> continuation);

    /**
     * The two search save methods take the raw SearchUsersResponseJson and resolve to lists of
     * UserWithEventStatus or IRLSubInviteAttendee respectively.
     */
    Object saveSearchedAttendees(long eventId, SearchUsersResponseJson searchUsersResponseJson, boolean removeFriendsWithGroupInvite, boolean includeSubInviteStatus, AttendeesScope attendeesScope, Continuation<? super List<UserWithEventStatus>> continuation);

    Object saveSearchedSubInviteAttendees(long eventId, String query, boolean refresh, SearchUsersResponseJson searchUsersResponseJson, AttendeesScope.SearchAttendeesScope searchAttendeesScope, Continuation<? super List<IRLSubInviteAttendee>> continuation);

    Object saveAttendeesResponse(long eventId, AttendeesResponseJson attendeesJson, Continuation<? super Unit> continuation);

    /**
     * Methods taking JSON resolve to the matching model: PlanList here, Event for the single-event
     * variants, and a list of Event for saveEvents.
     */
    Object savePlans(EventsJson eventsJson, Continuation<? super PlanList> continuation);

    Object saveRecommendations(long originEventId, RecommendationResponseJson recommendationResponseJson, Continuation<? super Unit> continuation);

    Object getEventRemote(Long eventId, Continuation<? super Event> continuation);

    Event getEventCached(Long eventId);

    Object observePeopleAttending(long eventId, int attendingStatus, Continuation<? super Flow<? extends List<PeopleAttendingStatus>>> continuation);

    DataItem observeEventState(long eventId);

    /**
     * Java callers can omit the scope through the helper in DefaultImpls.
     */
    Object saveInviteAttendeesResponse(long eventId, AttendeesResponseJson attendeesJson, boolean loadAdditionalMetadata, boolean removeDuplicateFriends, AttendeesScope attendeesScope, Continuation<? super List<UserWithEventStatus>> continuation);

    Object setEventHidden(long eventId, boolean isHidden, Continuation<? super Unit> continuation);

    Object updateEvent(long eventId, EventJson eventJson, Continuation<? super Event> continuation);

    Object updateEventInvitees(Long eventId, int status, List<Long> userIds, Continuation<? super Unit> continuation);

    Object updateInviteStatus(long eventId, String planId, int status, String itineraryKey, Continuation<? super Unit> continuation);

    Object updateAttendeeStatus(long eventId, int status, boolean isRsvped, Continuation<? super Unit> continuation);

    Object saveEventWithStatuses(long eventId, EventJson eventJson, List<? extends DataItem> statuses, Continuation<? super Event> continuation);

    Object removeInvite(long eventId, long userId, Continuation<? super Unit> continuation);

    /**
     * Paging does not reuse a PagingSource after invalidation, so request a fresh one for each new
     * load rather than caching the returned source.
     */
    PagingSource<Integer, UserWithEventStatus> getAttendeesPagingSource(AttendeesScope scope);

    Object parseEventJson(EventJson eventJson, Continuation<? super Event> continuation);

    Object saveEventByKey(String eventKey, EventJson eventJson, Continuation<? super Event> continuation);

    Object saveEvents(List<EventJson> eventJsons, long originEventId, Continuation<? super List<Event>> continuation);

    Object saveEventJson(EventJson eventJson, Continuation<? super Event> continuation);

    SuggestedEvent getSuggestedEvent(String placeId);

    Plan createPlan(Event event, GroupItem groupItem);

    /**
     * Static helpers for Java calls that omit default arguments; the repository is passed in as
     * the first argument.
     */
    public static final class DefaultImpls {
        // Bit 16 of the mask means the scope argument was omitted and defaults to null.
        public static Object saveInviteAttendeesResponse$default(EventRepository eventRepository, long eventId, AttendeesResponseJson attendeesJson, boolean loadAdditionalMetadata, boolean removeDuplicateFriends, AttendeesScope attendeesScope, Continuation continuation, int mask, Object handler) {
            // A non-null handler means a super call with defaults, which this helper cannot serve,
            // so it throws UnsupportedOperationException.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveInviteAttendeesResponse");
            }
            // Only bit 16 is read: with mask 24 (16 + 8) the scope becomes null, but
            // removeDuplicateFriends is still passed exactly as given.
            if ((mask & 16) != 0) {
                attendeesScope = null;
            }
            return eventRepository.saveInviteAttendeesResponse(eventId, attendeesJson, loadAdditionalMetadata, removeDuplicateFriends, attendeesScope, continuation);
        }
    }
}
