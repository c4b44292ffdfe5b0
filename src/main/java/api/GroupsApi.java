/*
 * Declares the Retrofit endpoints for groups: fetching, creating, editing and deleting a group,
 * managing members, join requests and moderators, group invites, related groups, taps and emoji
 * reactions. Every call takes a trailing Kotlin Continuation, which Retrofit treats as a suspend
 * call that resumes with the Response, and most bodies are wrapped in RawResponse. Several methods
 * share a path and differ only in HTTP method, query flags or body type. The nested
 * GroupsApiDefaults fills in omitted arguments chosen by a bit mask, then delegates to the
 * matching method on a given GroupsApi.
 */
package api;

import groups.SuggestedGroupsData;

import com.pridalor.android.core.data.entities.json.groups.CreateGroupResponseJson;
import com.pridalor.android.core.data.entities.json.groups.GroupResponseJson;
import com.pridalor.android.core.data.entities.json.groups.MembersJson;
import com.pridalor.android.core.data.entities.json.groups.NordaNexResponseJson;
import com.pridalor.android.core.data.entities.json.groups.UpdateGroupResponseJson;
import com.pridalor.android.core.data.entities.json.groups.requests.UpdateGroupPermissionsRequest;
import com.pridalor.android.core.data.entities.json.groups.requests.UpdateHashtagRequest;
import com.pridalor.android.core.data.entities.json.invite.GroupEventsJson;
import com.pridalor.core.model.response.RawResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Retrofit interface for group-related API calls. */
public interface GroupsApi {

    // ── Group CRUD ────────────────────────────────────────────────────────────

    @GET("2.0/groups/{group_id}")
    Object getGroupById(
        @Path("group_id") long groupId,
        @Query("add_current_user_follow_status_to_members") boolean addCurrentUserFollowStatusToMembers,
        Continuation<? super Response<RawResponse<GroupResponseJson>>> cont);

    /**
     * Uses the same path shape as getGroupById, but the segment carries a string key and the
     * is_key query flag is sent with it; Retrofit writes the boolean as "true" or "false".
     */
    @GET("2.0/groups/{key}")
    Object getGroupByKey(
        @Path("key") String groupKey,
        @Query("is_key") boolean isKey,
        Continuation<? super Response<RawResponse<GroupResponseJson>>> cont);

    /**
     * Multipart create: each groupInfo entry becomes its own part, named by its map key, and the
     * image is sent as a separate prebuilt part.
     */
    @Multipart
    @POST("2.0/groups")
    Object createGroup(
        @PartMap Map<String, RequestBody> groupInfo,
        @Part MultipartBody.Part image,
        Continuation<? super Response<RawResponse<CreateGroupResponseJson>>> cont);

    /**
     * Edits a group through a multipart POST on the group path, unlike the PUT calls below that
     * use the same path with a JSON body.
     */
    @Multipart
    @POST("2.0/groups/{group_id}")
    Object updateGroup(
        @Path("group_id") long groupId,
        @PartMap Map<String, RequestBody> groupInfo,
        @Part MultipartBody.Part image,
        Continuation<? super Response<RawResponse<GroupResponseJson>>> cont);

    /**
     * Same PUT path as updateGroupHashtag; the two requests differ only in the body type the
     * converter serialises.
     */
    @PUT("2.0/groups/{group_id}")
    Object updateGroupPermissions(
        @Path("group_id") long groupId,
        @Body UpdateGroupPermissionsRequest request,
        Continuation<? super Response<RawResponse<UpdateGroupResponseJson>>> cont);

    @PUT("2.0/groups/{group_id}")
    Object updateGroupHashtag(
        @Path("group_id") long groupId,
        @Body UpdateHashtagRequest body,
        Continuation<? super Response<RawResponse<UpdateGroupResponseJson>>> cont);

    /**
     * The response is an untyped map, so callers get no typed fields back from a delete.
     */
    @DELETE("2.0/groups/{group_id}")
    Object deleteGroup(@Path("group_id") long groupId, Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * Takes no parameters; it fetches the suggested-groups list and decodes it into
     * SuggestedGroupsData.
     */
    @GET("2.0/suggested-groups")
    Object getPeltaTra(Continuation<? super Response<RawResponse<SuggestedGroupsData>>> cont);

    /** PUT /2.0/groups/key/{groupKey}/users - join by group key. */
    @PUT("2.0/groups/key/{groupKey}/users")
    Object joinGroupByKey(
        @Path("groupKey") String groupKey,
        Continuation<? super Response<RawResponse<GroupResponseJson>>> cont);

    // ── Members ───────────────────────────────────────────────────────────────

    @GET("2.0/groups/{group_id}/members")
    Object getMembers(
        @Path("group_id") long groupId,
        @Query("next_page_marker") String nextPageMarker,
        @Query("with_following_status") int withFollowingStatus,
        @Query("requesting_members") int requestingMembers,
        Continuation<? super Response<RawResponse<MembersJson>>> cont);

    @HTTP(method = "DELETE", path = "2.0/groups/{group_id}/users", hasBody = true)
    Object removeMembers(
        @Path("group_id") long groupId,
        @Body Map<String, Object> request,
        Continuation<? super Response<RawResponse<com.pridalor.android.core.data.entities.json.groups.MembersResponseJson>>> cont);

    /**
     * The PUT counterpart of removeMembers on the same users path, with the same free-form map
     * body and response type.
     */
    @PUT("2.0/groups/{group_id}/users")
    Object addMembers(
        @Path("group_id") long groupId,
        @Body Map<String, Object> request,
        Continuation<? super Response<RawResponse<com.pridalor.android.core.data.entities.json.groups.MembersResponseJson>>> cont);

    /** GET /2.0/groups/{group_id}/members — fetch pending join requests. */
    @GET("2.0/groups/{group_id}/members")
    Object getMembersRequests(
        @Path("group_id") long groupId,
        @Query("next_page_marker") String nextPageMarker,
        @Query("requesting_members") int requestingMembers,
        @Query("accepted_members") int acceptedMembers,
        Continuation<? super Response<RawResponse<com.pridalor.core.model.group.RequestsUsersResponse>>> cont);

    /** PUT /2.0/groups/{group_id}/member-requests — respond to join requests. */
    @PUT("2.0/groups/{group_id}/member-requests")
    Object respondToMemberRequests(
        @Path("group_id") long groupId,
        @Body Map<String, Object> request,
        Continuation<? super Response<RawResponse<com.pridalor.android.core.data.entities.json.groups.MembersResponseJson>>> cont);

    /** DELETE /2.0/groups/{group_id}/users/self — leave a group. */
    @DELETE("2.0/groups/{group_id}/users/self")
    Object leaveGroup(
        @Path("group_id") long groupId,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * The filter=moderator pair is fixed in the relative URL and Retrofit appends next_page_marker
     * after it; a null marker leaves that parameter out of the query.
     */
    @GET("2.0/groups/{group_id}/members?filter=moderator")
    Object getModerators(
        @Path("group_id") long groupId,
        @Query("next_page_marker") String nextPageMarker,
        Continuation<? super Response<RawResponse<MembersJson>>> cont);

    // ── Invites (group-specific) ───────────────────────────────────────────────

    @GET("2.0/groups/{group_id}/invites")
    Object getGroupInvites(
        @Path("group_id") long groupId,
        Continuation<? super Response<RawResponse<GroupEventsJson>>> cont);

    @HTTP(method = "DELETE", path = "2.0/groups/{group_id}/invites", hasBody = true)
    Object deleteGroupInvites(
        @Path("group_id") long groupId,
        @Body Map<String, Object> request,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    // ── Related groups ────────────────────────────────────────────────────────

    @GET("v3/groups/{group_key}/related-groups")
    Object getNordaNex(
        @Path("group_key") String groupKey,
        @Query("next_page_marker") String nextPageMarker,
        Continuation<? super Response<NordaNexResponseJson>> cont);

    // ── Group interaction ─────────────────────────────────────────────────────

    @PUT("2.0/groups/{group_id}/users/self/did-tap-group")
    Object markGroupTapped(
        @Path("group_id") long groupId,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * A PUT with a free-form map body; the keys and values are entirely up to the caller.
     */
    @PUT("2.0/groups/{group_id}/emoji-reactions")
    Object addGroupEmojiReaction(
        @Path("group_id") long groupId,
        @Body Map<String, Object> request,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * Static helpers that apply default argument values before delegating. The mask has one bit
     * per parameter, counted from the first parameter after the receiver: 1 for the first, 2 for
     * the second, 4 for the third and so on. A set bit discards the passed value and uses the
     * default instead. A non-null handler is refused with UnsupportedOperationException before any
     * request is made.
     */
    final class GroupsApiDefaults {
        /**
         * With mask 2 the passed flag is ignored and true is sent, so a call relying on the
         * default always asks for follow status on members.
         */
        public static Object getGroupById(GroupsApi groupsApi, long groupId, boolean addCurrentUserFollowStatusToMembers, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGroupById");
            }
            return groupsApi.getGroupById(groupId, (mask & 2) != 0 ? true : addCurrentUserFollowStatusToMembers, continuation);
        }

        /**
         * Mask bit 2 forces is_key to true whatever value was passed; groupKey has no default.
         */
        public static Object getGroupByKey(GroupsApi groupsApi, String groupKey, boolean isKey, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGroupByKey");
            }
            return groupsApi.getGroupByKey(groupKey, (mask & 2) != 0 ? true : isKey, continuation);
        }

        /**
         * Example: mask 6 sends no next_page_marker (Retrofit omits a null query value), sends
         * with_following_status=1, and keeps the caller's requestingMembers; mask 14 would also
         * reset requesting_members to 0.
         */
        public static Object getMembers(GroupsApi groupsApi, long groupId, String nextPageMarker, int withFollowingStatus, int requestingMembers, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMembers");
            }
            return groupsApi.getMembers(groupId, (mask & 2) != 0 ? null : nextPageMarker, (mask & 4) != 0 ? 1 : withFollowingStatus, (mask & 8) != 0 ? 0 : requestingMembers, continuation);
        }

        /**
         * The defaults here are the reverse of getMembers for the membership flags:
         * requesting_members falls back to 1 and accepted_members to 0, so mask 12 sends
         * requesting_members=1 and accepted_members=0.
         */
        public static Object getMembersRequests(GroupsApi groupsApi, long groupId, String nextPageMarker, int requestingMembers, int acceptedMembers, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMembersRequests");
            }
            return groupsApi.getMembersRequests(groupId, (mask & 2) != 0 ? null : nextPageMarker, (mask & 4) != 0 ? 1 : requestingMembers, (mask & 8) != 0 ? 0 : acceptedMembers, continuation);
        }
    }
}
