/*
 * Declares one contract for reading, saving and observing users, friends, events, groups,
 * notifications and the signed-in account. Results come back in four shapes: directly, through a
 * trailing continuation, as a kotlin Flow that keeps emitting while collected, or as LiveData and
 * a paging source for UI layers. DefaultImpls sits beside the methods and lets a caller reach four
 * of them with arguments left out. The caller passes a bit mask naming the omitted arguments, and
 * the bridge fills those in before forwarding to the interface method.
 */
package app.people;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import com.pridalor.android.core.data.entities.json.explore.ExploreSuggestionSearchJson;
import com.pridalor.android.core.data.entities.json.groups.GroupJson;
import com.pridalor.android.core.data.entities.json.invite.UserInvitesSyncResponseJson;
import com.pridalor.android.core.data.entities.json.notification.ActivitiesResponseJson;
import com.pridalor.android.core.data.entities.json.notification.ActivityJson;
import com.pridalor.android.core.data.entities.json.user.CompleteProfileItemJson;
import com.pridalor.android.core.data.entities.json.user.InitDataJson;
import com.pridalor.android.core.data.entities.json.user.SyncGoogleResponseJson;
import com.pridalor.android.core.data.entities.json.user.UserJson;
import com.pridalor.android.core.data.entities.json.user.UserOrganizationResponseJson;
import com.pridalor.android.core.data.entities.json.user.UserVerifyResponseJson;
import com.pridalor.android.core.data.entities.json.user.UsersJson;
import com.pridalor.android.core.data.entities.json.users.CloseFriendSuggestionsJson;
import com.pridalor.core.api.EventFilter;
import com.pridalor.core.api.FilterProfileGroup;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.NextPageMarker;
import com.pridalor.core.model.SuggestedSearch;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.explore.LegacyExploreSection;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.notifications.IRLUserNotification;
import com.pridalor.core.model.notifications.UserNotification;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.User;
import com.pridalor.core.model.user.current.CurrentUser;
import com.pridalor.core.model.user.current.GoogleAccount;
import com.pridalor.core.model.user.current.Organization;

import java.util.List;

import app.social.DataItem;
import contacts.PeopleGroup;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;

/**
 * Repository contract for users, friends, events, groups and notifications. Methods with a
 * trailing continuation parameter are declared to return Object rather than the type named in that
 * parameter.
 */
public interface UserDataSource {
    /**
     * Under the Kotlin coroutine convention, each Object-returning method with a trailing
     * continuation gives back either its result at once or the suspension marker, in which case
     * the value, here the List of FriendItem, arrives later through the continuation.
     */
    Object loadFriendItems(final kotlin.coroutines.Continuation<? super List<FriendItem>> continuation);

    /**
     * A Unit continuation carries no data, so only normal completion or a thrown exception tells
     * the caller how the call ended.
     */
    Object setSyncEnabled(final boolean enabled, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * replace and markSeen are adjacent plain booleans, so swapping them still compiles; their
     * order must match the declaration.
     */
    Object saveActivities(final ActivitiesResponseJson activitiesResponseJson, final boolean replace, final boolean markSeen, final kotlin.coroutines.Continuation<? super Unit> continuation);

    Object saveInitData(final InitDataJson initDataJson, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Returns the list directly, unlike loadUsers, which takes a continuation.
     */
    List<IRLUser> getUsersByIds(final List<Long> list);

    /**
     * Same element type as loadUsers, but no ids are passed, so no argument narrows the list.
     */
    Object getAllUsers(final kotlin.coroutines.Continuation<? super List<IRLUser>> continuation);

    /**
     * Takes a single UserJson; saveUsers, saveUserList, saveUsersAsSuggestions and upsertUsers
     * take batches and differ in what their continuations deliver.
     */
    Object saveUser(final UserJson userJson, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * The id is a boxed Long here, so it can be null, unlike the primitive long ids most methods
     * take.
     */
    Object getUser(final Long userId, final kotlin.coroutines.Continuation<? super User> continuation);

    /**
     * Returns the Flow directly without suspending; values reach the caller only by collecting it.
     */
    Flow<List<FriendItem>> observeFriendItems();

    /**
     * Page keys are Integer values.
     */
    PagingSource<Integer, Event> getPagedEvents(final long userId, final EventFilter filter);

    /**
     * id is boxed and may be null, while persist beside it is a plain boolean.
     */
    Object createNotification(final ActivityJson activityJson, final Long id, final boolean persist, final kotlin.coroutines.Continuation<? super UserNotification> continuation);

    Object getSessionToken(final kotlin.coroutines.Continuation<? super String> continuation);

    /**
     * The ids are boxed Long, so the list type allows null elements, and nothing in the signature
     * excludes duplicates.
     */
    Object loadUsers(final List<Long> userIds, final kotlin.coroutines.Continuation<? super List<IRLUser>> continuation);

    Object saveGoogleAccount(final GoogleAccount googleAccount, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * accountId ties the sync response to an account; removeAccount takes the same kind of String
     * id.
     */
    Object saveGoogleSync(final String accountId, final SyncGoogleResponseJson syncGoogleResponseJson, final kotlin.coroutines.Continuation<? super Unit> continuation);

    Object removeAccount(final String accountId, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * The Boolean arrives boxed, so a Java caller must check for the suspension marker before
     * casting and unboxing it.
     */
    Object hasCurrentUser(final kotlin.coroutines.Continuation<? super Boolean> continuation);

    /**
     * Several arguments share simple types (String type, int offset, boolean skipSync), so
     * positional mistakes compile; the result is a boxed Integer.
     */
    Object syncInvites(final long eventId, final String type, final EventFilter eventFilters, final UserInvitesSyncResponseJson userInvitesSyncResponseJson, final int offset, final boolean skipSync, final kotlin.coroutines.Continuation<? super Integer> continuation);

    /**
     * The id is a primitive long, so the type does not rule out 0 or negative ids.
     */
    Object isFollowing(final long userId, final kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object parseUserOrganization(final UserOrganizationResponseJson userOrganizationResponseJson, final kotlin.coroutines.Continuation<? super Organization> continuation);

    Object updateFriendStatus(final long userId, final FriendStatus status, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Takes the same type and EventFilter pair as syncInvites, but delivers a NextPageMarker.
     */
    Object getEventsPage(final String type, final EventFilter eventFilters, final kotlin.coroutines.Continuation<? super NextPageMarker> continuation);

    /**
     * Returns a primitive long, so an absent user cannot be signalled by null here.
     */
    long getCurrentUserId();

    /**
     * When limit is omitted, DefaultImpls.getUserEventsFlow passes Integer.MAX_VALUE.
     */
    Flow<List<Event>> observeUserEvents(final long userId, final int limit);

    Object clearCache(final kotlin.coroutines.Continuation<? super Unit> continuation);

    Object saveUsers(final List<UserJson> userJsons, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Returns LiveData rather than Flow, so observers need a lifecycle owner or an explicit
     * removal.
     */
    LiveData<IRLUser> observeUser(final long userId);

    /**
     * A batch goes in, yet a single PeopleGroup comes out; getCloseFriendSuggestions delivers a
     * list of them.
     */
    Object saveUsersAsSuggestions(final List<UserJson> userJsons, final kotlin.coroutines.Continuation<? super PeopleGroup> continuation);

    Object getCloseFriendSuggestions(final CloseFriendSuggestionsJson closeFriendJson, final kotlin.coroutines.Continuation<? super List<PeopleGroup>> continuation);

    /**
     * unreadOnly is boxed, so callers may pass null as well as true or false.
     */
    Flow<List<UserNotification>> observeNotifications(final Boolean unreadOnly);

    /**
     * Answers with a DataItem directly, without suspending or observing.
     */
    DataItem getUserStats(final long userId);

    /**
     * Three String arguments in a row, in the order first name, last name, phone; a swap still
     * compiles.
     */
    Object updateProfile(final String firstName, final String lastName, final String phone, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * One notification goes in, but the continuation delivers a whole List of UserNotification.
     */
    Object saveNotification(final IRLUserNotification irlUserNotification, final long userId, final kotlin.coroutines.Continuation<? super List<UserNotification>> continuation);

    Object setMuted(final long userId, final boolean value, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Unlike most continuations here, this one is Continuation<Object> without a wildcard, so the
     * delivered value is untyped and callers must cast it.
     */
    Object authenticate(final String token, final kotlin.coroutines.Continuation<Object> continuation);

    Object isBlocked(final long userId, final kotlin.coroutines.Continuation<? super Boolean> continuation);

    /**
     * Flow of CurrentUser; fetchCurrentUser delivers one CurrentUser through a continuation, and
     * getCurrentUser delivers an IRLUser instead.
     */
    Flow<CurrentUser> observeCurrentUser();

    /**
     * Answers directly. hasCurrentUser asks a similar question through a continuation.
     */
    boolean isSignedIn();

    Object removeUser(final long userId, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Only this method and verifyUser take a Context.
     */
    Object signOut(final Context context, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Flow counterpart of loadUsers, taking the same list of boxed ids.
     */
    Flow<List<IRLUser>> observeUsers(final List<Long> userIds);

    Flow<IRLUser> observeUserByUsername(final String username);

    Object refreshUser(final long userId, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Looks up by name and answers directly; observeUserByUsername observes by username through a
     * Flow instead.
     */
    IRLUser getUserByName(final String name);

    Object getFriend(final long userId, final kotlin.coroutines.Continuation<? super Friend> continuation);

    Flow<List<IRLUser>> observeAllUsers();

    /**
     * Answers without suspending; removeCachedUser takes the same primitive id.
     */
    IRLUser getCachedUser(final long userId);

    boolean isFriend(final long userId);

    Object saveProfileItems(final List<CompleteProfileItemJson> completeProfileItemJsons, final kotlin.coroutines.Continuation<? super Unit> continuation);

    Object getFriendItems(final List<UserJson> friends, final kotlin.coroutines.Continuation<? super List<FriendItem>> continuation);

    Flow<IRLUser> observeUserById(final long userId);

    void removeCachedUser(final long userId);

    /**
     * When follow is omitted, DefaultImpls.followUserLocal passes false.
     */
    void followUserLocal(final long userId, final boolean follow);

    /**
     * Same as updateFriendStatus in shape, but keyed by a String name instead of a long id.
     */
    Object updateFriendStatusByName(final String name, final FriendStatus status, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Takes both a String id and a long userId, in that order, before the continuation.
     */
    Object getUserNames(final String id, final long userId, final kotlin.coroutines.Continuation<? super List<String>> continuation);

    Object removeFriend(final long userId, final kotlin.coroutines.Continuation<? super Unit> continuation);

    Object setNickname(final String username, final long userId, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Emits boxed Integer counts for the given String type.
     */
    Flow<Integer> observeUnreadCount(final String type);

    /**
     * value comes first and userId second, the reverse of setMuted and setPrivate, so arguments
     * must follow each declaration.
     */
    Object setFavorite(final boolean value, final long userId, final kotlin.coroutines.Continuation<? super Unit> continuation);

    Object updateCalendar(final boolean enabled, final long calendarId, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * When limit is omitted, DefaultImpls.getUserPastEventsFlow passes Integer.MAX_VALUE.
     */
    Flow<List<Event>> observeUserPastEvents(final long userId, final int limit);

    boolean hasUser(final long userId);

    boolean isFollowedLocally(final long userId);

    /**
     * The value delivered through the continuation is itself a Flow, so the list is collected
     * after this call completes.
     */
    Object getGroupItems(final String type, final FilterProfileGroup filter, final int offset, final kotlin.coroutines.Continuation<? super Flow<? extends List<GroupItem>>> continuation);

    /**
     * type, groupFilters and offset repeat the first three arguments of getGroupItems; replace is
     * a plain boolean near the end.
     */
    Object saveGroups(final String type, final FilterProfileGroup groupFilters, final int offset, final List<GroupJson> groupJsons, final NextPageMarker nextPageMarker, final boolean replace, final kotlin.coroutines.Continuation<? super List<Group>> continuation);

    /**
     * Takes a boxed Long that may be null, while getFriend takes a primitive long.
     */
    Object findFriend(final Long userId, final kotlin.coroutines.Continuation<? super Friend> continuation);

    /**
     * Same two-step shape as getGroupItems: suspend for the Flow, then collect boxed Integer
     * counts from it.
     */
    Object observeGroupCount(final String type, final FilterProfileGroup groupFilters, final kotlin.coroutines.Continuation<? super Flow<Integer>> continuation);

    Object hasPendingSync(final kotlin.coroutines.Continuation<? super Boolean> continuation);

    Object setPrivate(final long userId, final boolean isPrivate, final kotlin.coroutines.Continuation<? super Unit> continuation);

    Object getCurrentUser(final kotlin.coroutines.Continuation<? super IRLUser> continuation);

    /**
     * Delivers a boxed Long through the continuation.
     */
    Object verifyUser(final Context context, final UserVerifyResponseJson userVerifyResponseJson, final kotlin.coroutines.Continuation<? super Long> continuation);

    /**
     * Delivers the IRLUser list, where saveUsers delivers Unit for the same List of UserJson.
     */
    Object upsertUsers(final List<UserJson> userJsons, final kotlin.coroutines.Continuation<? super List<IRLUser>> continuation);

    /**
     * The notification id is a String here, while createNotification takes a boxed Long id.
     */
    Object getNotification(final String id, final kotlin.coroutines.Continuation<? super UserNotification> continuation);

    Object refreshAll(final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * Declared with Continuation<Object>, like authenticate, so its result is untyped as well.
     */
    Object updateUser(final UserJson userJson, final kotlin.coroutines.Continuation<Object> continuation);

    /**
     * Takes a UsersJson wrapper rather than a List of UserJson.
     */
    Object saveUserList(final UsersJson users, final kotlin.coroutines.Continuation<? super Unit> continuation);

    /**
     * userId may be null. DefaultImpls.saveUserProfileLocal passes null when it is omitted.
     */
    Object saveUserProfileLocal(final Long userId, final UserJson userJson, final kotlin.coroutines.Continuation<? super Long> continuation);

    /**
     * limit has no bridge in DefaultImpls, unlike observeUserEvents and observeUserPastEvents, so
     * every caller supplies it.
     */
    Flow<List<Event>> observeEvents(final long userId, final EventFilter eventFilter, final int limit);

    /**
     * Flow<Boolean> counterpart of isFollowing and isFollowedLocally.
     */
    Flow<Boolean> observeFollowed(final long userId);

    Object fetchCurrentUser(final kotlin.coroutines.Continuation<? super CurrentUser> continuation);

    /**
     * Takes both a section and a search request and delivers one SuggestedSearch.
     */
    Object searchSuggestions(final LegacyExploreSection legacyExploreSection, final ExploreSuggestionSearchJson exploreSuggestionSearchJson, final kotlin.coroutines.Continuation<? super SuggestedSearch> continuation);


    // Bridges that fill in default argument values; the bit mask marks which arguments were omitted.
    final class DefaultImpls {
        /**
         * Bit 0x2 stands for follow, the second argument, and userId has no default. With that bit
         * set, follow becomes false whatever value the caller passed.
         */
        public static void followUserLocal(final UserDataSource challengeRepository, final long userId, final boolean follow, final int defaults, final Object marker) {
            // A non-null marker is rejected with UnsupportedOperationException before the
            // repository is called. The same check guards every bridge below.
            if (marker != null) {
                // Any non-null marker throws whatever the mask holds, so callers pass null there.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: followUserLocal");
            }
            // Example: follow true with defaults 0 forwards true; with defaults 0x2 it forwards
            // false. Bit 0x1 is never tested, so userId always passes through.
            challengeRepository.followUserLocal(
                    userId,
                    (defaults & 0x2) != 0x0 ? false : follow
            );
        }

        /**
         * Bit 0x2 stands for limit. With that bit set, limit becomes Integer.MAX_VALUE, so only
         * the int range bounds it. The call is forwarded to observeUserEvents.
         */
        public static Flow getUserEventsFlow(final UserDataSource challengeRepository, final long userId, int limit, final int defaults, final Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserEventsFlow");
            }
            // Example: limit 20 with defaults 0x2 forwards 2147483647; with defaults 0x1 only bit
            // 0 is set, so 20 is kept.
            if ((defaults & 0x2) != 0x0) {
                limit = Integer.MAX_VALUE;
            }
            // The bridge returns a raw Flow, so the element type is not checked for callers of
            // this method.
            return challengeRepository.observeUserEvents(userId, limit);
        }

        /**
         * Works like getUserEventsFlow, but forwards to observeUserPastEvents.
         */
        public static Flow getUserPastEventsFlow(final UserDataSource challengeRepository, final long userId, int limit, final int defaults, final Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserPastEventsFlow");
            }
            // Example: defaults 0x3 also has bit 0x2 set, so limit becomes Integer.MAX_VALUE; no
            // other bit changes anything here.
            if ((defaults & 0x2) != 0x0) {
                limit = Integer.MAX_VALUE;
            }
            return challengeRepository.observeUserPastEvents(userId, limit);
        }

        /**
         * Bit 0x1 stands for userId, the first argument. With that bit set, userId becomes null,
         * and userJson and the continuation pass through unchanged.
         */
        public static Object saveUserProfileLocal(final UserDataSource challengeRepository, Long userId, final UserJson userJson, final kotlin.coroutines.Continuation continuation, final int defaults, final Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveUserProfileLocal");
            }
            // Example: defaults = 0x1 turns a call with userId 42 into saveUserProfileLocal(null,
            // json, continuation). With defaults = 0, the 42 is kept.
            if ((defaults & 0x1) != 0x0) {
                userId = null;
            }
            // The continuation goes through untouched, so the caller gets whatever Object the
            // interface method returns, result or suspension marker.
            return challengeRepository.saveUserProfileLocal(userId, userJson, continuation);
        }
    }
}
