/*
 * Declares the Retrofit endpoints for invites: creating, updating, fetching and deleting them,
 * attendee lists, attendance and interest marks, search, recommendations, reports, taps, emoji
 * reactions, multipart uploads, badges, bans and recent locations. Calls mix 1.0 and 2.0 paths and
 * three body styles: JSON bodies from maps or InviteActionRequest, form-encoded fields, and
 * multipart parts. Each call ends in a Kotlin Continuation, so Retrofit runs it as a suspend call
 * and resumes with the Response. The nested InvitesApiDefaults substitutes defaults chosen by a
 * bit mask, then calls the matching method on a given InvitesApi.
 */
package api;

import com.pridalor.android.core.data.entities.json.invite.AttendeesResponseJson;
import com.pridalor.android.core.data.entities.json.invite.EventResponseJson;
import com.pridalor.android.core.data.entities.json.invite.RecommendationResponseJson;
import com.pridalor.android.core.data.entities.json.user.UserExploreJson;
import com.pridalor.core.model.request.InviteActionRequest;
import com.pridalor.core.model.response.RawResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/** Retrofit interface for invite-related API calls. */
public interface InvitesApi {

    // ── Invite CRUD ───────────────────────────────────────────────────────────

    @GET("2.0/invites/create-data")
    Object getInviteCreateData(Continuation<? super Response<RawResponse<com.pridalor.core.model.event.SuggestionsData>>> cont);

    /**
     * JSON create on the 2.0 path; the multipart create further down posts to 1.0/invite/new
     * instead.
     */
    @POST("2.0/invite/new")
    Object createInvite(
        @Body Map<String, Object> request,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    /**
     * updateInvite and saveInviteChanges build identical requests: same POST path, same map body
     * and same response type.
     */
    @POST("2.0/invite/update")
    Object updateInvite(
        @Body Map<String, Object> request,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    @POST("2.0/invite/update")
    Object saveInviteChanges(
        @Body Map<String, Object> request,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    /** Sync: GET /1.0/invite/fetch/{invite_id}. */
    @GET("1.0/invite/fetch/{invite_id}")
    Object getInviteSync(
        @Path("invite_id") long inviteId,
        @Query("download_attribution_key") String downloadAttributionKey,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    /** Sync: GET /1.0/invite/fetch-by-key/{invite_key}. */
    @GET("1.0/invite/fetch-by-key/{invite_key}")
    Object getInviteByKeySync(
        @Path("invite_key") String inviteKey,
        @Query("download_attribution_key") String downloadAttributionKey,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    /**
     * removeInvite and addInvite share body and response types and differ only in the path.
     */
    @POST("2.0/invite/remove")
    Object removeInvite(
        @Body Map<String, Object> userInvitedSeenJson,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    @POST("2.0/invite/add")
    Object addInvite(
        @Body Map<String, Object> userInvitedSeenJson,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * Same DELETE path as RecurringInvitesApi.deleteRecurringInvite, but without the
     * recurring_update_type query parameter.
     */
    @DELETE("2.0/invites/{invite_id}")
    Object deleteInvite(
        @Path("invite_id") long inviteId,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * Both ids go into the path; apply_all_recurring is always sent, since a primitive boolean
     * cannot be null and so is never omitted.
     */
    @DELETE("2.0/invites/{invite_id}/users/{user_id}")
    Object deleteInviteAttendee(
        @Path("invite_id") long inviteId,
        @Path("user_id") long userIdToRemove,
        @Query("apply_all_recurring") boolean applyAllRecurring,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * A PUT with no body; the response is decoded as EventResponseJson, like the create and update
     * calls.
     */
    @PUT("2.0/invites/{invite_id}/add-to-calendar")
    Object addInviteToCalendar(
        @Path("invite_id") long inviteId,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    // ── Attendees ─────────────────────────────────────────────────────────────

    @GET("2.0/invites/{invite_id}/users")
    Object getInviteAttendees(
        @Path("invite_id") long inviteId,
        @Query("next_page_marker") String nextPageMarker,
        @Query("with_following_status") int withFollowingStatus,
        Continuation<? super Response<RawResponse<AttendeesResponseJson>>> cont);

    // ── Invite state marks ────────────────────────────────────────────────────

    @POST("2.0/invite/attending")
    Object markInviteAttending(
        @Body InviteActionRequest request,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * Like markInviteAttending and the other JSON marks, sends an InviteActionRequest body; only
     * the path segment tells these calls apart.
     */
    @POST("2.0/invite/interested")
    Object markInviteInterested(
        @Body InviteActionRequest request,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    @POST("2.0/invite/un-interested")
    Object markInviteUninterested(
        @Body InviteActionRequest request,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    @POST("2.0/invite/next-time")
    Object markInviteNextTime(
        @Body InviteActionRequest request,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    @FormUrlEncoded
    @POST("1.0/invite/not-interested")
    Object markInviteNotInterested(
        @Field("invite_id") long inviteId,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * Same InviteActionRequest body as markInviteAttending, sent to the unattending path.
     */
    @POST("2.0/invite/unattending")
    Object markInviteUnattending(
        @Body InviteActionRequest request,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    // ── Search / recommendations ──────────────────────────────────────────────

    @FormUrlEncoded
    @POST("1.0/invite/search")
    Object postSearchInvitesSync(
        @Field("search_text") String searchText,
        @Field("is_paginated") int isPaginated,
        @Field("is_first_pagination_request") int isFirstPaginationRequest,
        @Field("latitude") Double latitude,
        @Field("longitude") Double longitude,
        @Field("start_date") String startDate,
        @Field("end_date") String endDate,
        Continuation<? super Response<RawResponse<UserExploreJson>>> cont);

    @GET("2.0/recommendations/invite/{invite_id}")
    Object getInviteRecommendations(
        @Path("invite_id") long inviteId,
        @QueryMap Map<String, Object> recommendationInfo,
        Continuation<? super Response<RawResponse<RecommendationResponseJson>>> cont);

    // ── Reports / moderation ──────────────────────────────────────────────────

    @FormUrlEncoded
    @POST("1.0/invite/report")
    Object reportInvite(
        @Field("invite_id") long inviteId,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * markInviteTapped and recordInviteTap send identical requests: a form POST to
     * 1.0/invite/tapped whose only field is invite_id.
     */
    @FormUrlEncoded
    @POST("1.0/invite/tapped")
    Object markInviteTapped(
        @Field("invite_id") long inviteId,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * Combines a path id with a form body; when exploreSection is null Retrofit leaves
     * explore_section out of the form.
     */
    @FormUrlEncoded
    @PUT("2.0/invites/{invite_id}/users/self/did-tap-invite")
    Object recordInviteExploreTap(
        @Path("invite_id") long inviteId,
        @Field("explore_section") String exploreSection,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    @FormUrlEncoded
    @POST("1.0/invite/tapped")
    Object recordInviteTap(
        @Field("invite_id") long inviteId,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    // ── Emoji reactions ───────────────────────────────────────────────────────

    @POST("1.0/invite/emoji-reaction")
    Object addInviteEmojiReaction(
        @Body Map<String, Object> userInvitedSeenJson,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    @HTTP(method = "DELETE", path = "2.0/invite/{invite_id}/emoji-reactions", hasBody = true)
    Object deleteInviteEmojiReaction(
        @Path("invite_id") long inviteId,
        @Body Map<String, Object> emojiInfo,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    // ── File upload variants ──────────────────────────────────────────────────

    @Multipart
    @POST("2.0/invite/update")
    Object updateInviteMultipart(
        @PartMap Map<String, RequestBody> eventInfo,
        @Part MultipartBody.Part event,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    /** Same request as [updateInviteMultipart]. */
    @Multipart
    @POST("2.0/invite/update")
    Object updateInviteMultipartCopy(
        @PartMap Map<String, RequestBody> eventInfo,
        @Part MultipartBody.Part event,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    /**
     * Multipart create on the 1.0 path: eventInfo entries become named parts and event is added as
     * a prebuilt part, unlike the JSON createInvite on 2.0.
     */
    @Multipart
    @POST("1.0/invite/new")
    Object createInviteMultipart(
        @PartMap Map<String, RequestBody> eventInfo,
        @Part MultipartBody.Part event,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    // ── Misc ──────────────────────────────────────────────────────────────────

    @POST("1.0/invite/remove-badges")
    Object removeInviteBadges(
        @Body Map<String, Object> userInvitedSeenJson,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * Same map body and untyped response as removeInviteBadges, sent to the ban path.
     */
    @POST("1.0/invite/ban")
    Object banInviteUser(
        @Body Map<String, Object> userInvitedSeenJson,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /**
     * GET /1.0/invite/recent-locations — fetch recently used invite locations.
     */
    @GET("1.0/invite/recent-locations")
    Object getRecentInviteLocations(
        Continuation<? super Response<RawResponse<com.pridalor.core.model.event.InviteLocationsResponse>>> cont);

    /**
     * Applies default arguments picked by mask bits, counted from the first parameter after the
     * receiver (1, 2, 4, 8, ...), then calls the InvitesApi method; a non-null handler throws
     * UnsupportedOperationException.
     */
    final class InvitesApiDefaults {
        /**
         * Bit 2 nulls nextPageMarker and bit 4 sets with_following_status to 1, so mask 6 sends no
         * next_page_marker and with_following_status=1.
         */
        public static Object getInviteAttendees(InvitesApi invitesApi, long inviteId, String nextPageMarker, int withFollowingStatus, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteAttendees");
            }
            return invitesApi.getInviteAttendees(inviteId, (mask & 2) != 0 ? null : nextPageMarker, (mask & 4) != 0 ? 1 : withFollowingStatus, continuation);
        }

        /**
         * Only downloadAttributionKey has a default; with bit 2 set it becomes null and Retrofit
         * drops that query parameter.
         */
        public static Object getInviteByKeySync(InvitesApi invitesApi, String inviteKey, String downloadAttributionKey, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteByKeySync");
            }
            return invitesApi.getInviteByKeySync(inviteKey, (mask & 2) != 0 ? null : downloadAttributionKey, continuation);
        }

        /**
         * Same rule as getInviteByKeySync, for the numeric-id fetch path.
         */
        public static Object getInviteSync(InvitesApi invitesApi, long inviteId, String downloadAttributionKey, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInviteSync");
            }
            return invitesApi.getInviteSync(inviteId, (mask & 2) != 0 ? null : downloadAttributionKey, continuation);
        }

        public static Object postSearchInvitesSync(InvitesApi invitesApi, String searchText, int isPaginated, int isFirstPaginationRequest, Double latitude, Double longitude, String startDate, String endDate, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: postSearchInvitesSync");
            }
            return invitesApi.postSearchInvitesSync(searchText, isPaginated, isFirstPaginationRequest, (mask & 8) != 0 ? null : latitude, (mask & 16) != 0 ? null : longitude, (mask & 32) != 0 ? null : startDate, (mask & 64) != 0 ? null : endDate, continuation);
        }
    }
}
