/*
 * Declares the Retrofit HTTP endpoints for friends, friend requests, a user's friends and groups,
 * and invitable people, each as a Kotlin suspend call: the trailing Continuation parameter and the
 * Object return are how such a call appears from Java, and the decoded body arrives wrapped in a
 * Retrofit Response. Paging is driven by the caller, who passes the marker from one page into
 * next_page_marker for the next page. The nested DefaultImpls helpers take a bit mask and a
 * service instance, fill the skipped arguments with defaults, and then dispatch to the interface
 * method.
 */
package api;

import com.pridalor.android.core.data.entities.json.groups.NordaNexResponseJson;
import com.pridalor.android.core.data.entities.json.user.FriendsJson;
import com.pridalor.android.core.data.entities.json.user.InvitablesJson;
import com.pridalor.core.model.friends.FriendRequestResponse;
import com.pridalor.core.model.friends.GetFriendRequestsResponse;
import com.pridalor.core.model.response.RawResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface FriendsService {

    /**
     * first and last go out as query parameters on a POST with no body, and the reply's payload is
     * read as an untyped string-keyed map.
     */
    @POST("validate")
    Object validateUser(
            @Query("first") String first,
            @Query("last") String last,
            Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);

    /**
     * Retrofit leaves a null query value out of the URL, so a null nextPageId requests the first
     * page and a null friendsWith sends no filter.
     */
    @GET("me/friends")
    Object getFriends(
            @Query("friends_with") String friendsWith,
            @Query("next_page_marker") String nextPageId,
            Continuation<? super Response<FriendsJson>> continuation);

    /**
     * friend_key is sent as a query parameter rather than in a body; the delete, ignore and accept
     * calls below use the same key and differ only in HTTP method and path.
     */
    @POST("me/friend-requests")
    Object sendFriendRequest(
            @Query("friend_key") String friendId,
            Continuation<? super Response<RawResponse<FriendRequestResponse>>> continuation);

    @DELETE("me/friend-requests")
    Object deleteFriendRequest(
            @Query("friend_key") String friendId,
            Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);

    @POST("me/friend-requests/ignore")
    Object ignoreFriendRequest(
            @Query("friend_key") String friendId,
            Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);

    @GET("me/friend-requests")
    Object getFriendRequests(
            @Query("next_page_marker") String nextPageId,
            Continuation<? super Response<GetFriendRequestsResponse>> continuation);

    @POST("me/friend-requests/accept")
    Object acceptFriendRequest(
            @Query("friend_key") String friendId,
            Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);

    /**
     * Retrofit rejects a null path value, so userKey must be non-null; passing "me" resolves to
     * the same me/friends path that getFriends uses, but without its friends_with filter.
     */
    @GET("{user_key}/friends")
    Object getUserFriends(
            @Path("user_key") String userKey,
            @Query("next_page_marker") String nextPageId,
            Continuation<? super Response<FriendsJson>> continuation);

    @DELETE("me/friends/{user_key}")
    Object removeFriend(
            @Path("user_key") String userKey,
            Continuation<? super Response<RawResponse<List<?>>>> continuation);

    @GET("{user_key}/groups")
    Object getUserGroups(
            @Path("user_key") String userKey,
            @Query("filter") String filterString,
            @Query("next_page_marker") String nextPageId,
            Continuation<? super Response<NordaNexResponseJson>> continuation);

    /**
     * The target query is fixed in the relative URL and Retrofit appends the method's query
     * parameters after it, so groupId 7 with everything else null becomes
     * me/invitables?target=group&target_id=7.
     */
    @GET("me/invitables?target=group")
    Object getGroupInvitables(
            @Query("target_id") Long groupId,
            @Query("target_key") String targetKey,
            @Query("search_text") String searchText,
            @Query("next_page_marker") String nextPageId,
            Continuation<? super Response<InvitablesJson>> continuation);

    @GET("me/invitables?target=dm")
    Object getDmInvitables(
            @Query("search_text") String searchText,
            @Query("next_page_marker") String nextPageId,
            Continuation<? super Response<InvitablesJson>> continuation);

    @GET("me/invitables?target=event")
    Object getEventInvitables(
            @Query("target_id") Long eventId,
            @Query("target_key") String targetKey,
            @Query("search_text") String searchText,
            @Query("next_page_marker") String nextPageId,
            Continuation<? super Response<InvitablesJson>> continuation);

    @GET("me/invitables?target=sign_up")
    Object getSignUpInvitables(
            @Query("search_text") String searchText,
            @Query("next_page_marker") String nextPageId,
            Continuation<? super Response<InvitablesJson>> continuation);

    // Each bit of the mask marks an argument that takes its default value.
    final class DefaultImpls {
        /**
         * Bit 1 replaces userKey with "me" and bit 2 clears nextPageId; for mask 3 this calls
         * getUserFriends("me", null), which is GET me/friends with no page marker. A non-null
         * superCall is refused with UnsupportedOperationException before any request is made.
         */
        public static Object getUserFriends$default(FriendsService service, String userKey, String nextPageId,
                Continuation<? super Response<FriendsJson>> continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getFriends");
            }
            return service.getUserFriends((mask & 1) != 0 ? "me" : userKey, (mask & 2) != 0 ? null : nextPageId,
                    continuation);
        }

        /**
         * Each default here is null, so a set bit simply drops that query parameter: mask 1 omits
         * search_text and mask 2 omits next_page_marker.
         */
        public static Object getDmInvitables$default(FriendsService service, String searchText, String nextPageId,
                Continuation<? super Response<InvitablesJson>> continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: dmInvitables");
            }
            return service.getDmInvitables((mask & 1) != 0 ? null : searchText, (mask & 2) != 0 ? null : nextPageId,
                    continuation);
        }

        /**
         * Bits 1, 2, 4 and 8 map to eventId, targetKey, searchText and nextPageId in that order;
         * mask 5, for instance, nulls eventId and searchText, so only target_key and
         * next_page_marker can reach the URL, and only if they are non-null.
         */
        public static Object getEventInvitables$default(FriendsService service, Long eventId, String targetKey,
                String searchText, String nextPageId, Continuation<? super Response<InvitablesJson>> continuation,
                int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: eventInvitables");
            }
            return service.getEventInvitables((mask & 1) != 0 ? null : eventId, (mask & 2) != 0 ? null : targetKey,
                    (mask & 4) != 0 ? null : searchText, (mask & 8) != 0 ? null : nextPageId, continuation);
        }

        /**
         * Uses the same bit layout as the event helper, with groupId in bit 1; mask 15 sends only
         * the fixed target=group query.
         */
        public static Object getGroupInvitables$default(FriendsService service, Long groupId, String targetKey,
                String searchText, String nextPageId, Continuation<? super Response<InvitablesJson>> continuation,
                int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: groupInvitables");
            }
            return service.getGroupInvitables((mask & 1) != 0 ? null : groupId, (mask & 2) != 0 ? null : targetKey,
                    (mask & 4) != 0 ? null : searchText, (mask & 8) != 0 ? null : nextPageId, continuation);
        }

        /**
         * Bit 1 clears searchText and bit 2 clears nextPageId; mask 0 passes both through
         * unchanged.
         */
        public static Object getSignUpInvitables$default(FriendsService service, String searchText, String nextPageId,
                Continuation<? super Response<InvitablesJson>> continuation, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: signUpInvitables");
            }
            return service.getSignUpInvitables((mask & 1) != 0 ? null : searchText,
                    (mask & 2) != 0 ? null : nextPageId, continuation);
        }
    }
}
