/*
 * Declares the Retrofit calls for a user's profile and the lists around it: phone and email
 * changes and their verification, invites, groups and their permissions, organizations, calendar
 * subscriptions, friend and contact suggestions, and chat tabs. Each method ends in a
 * Continuation, returns Object, and yields a Retrofit Response around a RawResponse of the named
 * payload. Some paths are shared by several methods that differ in their query parameters or in
 * the type the reply is parsed into. The nested Defaults class substitutes fixed values for the
 * arguments picked by a bit mask and then calls the interface.
 */
package api;

import com.pridalor.android.core.data.entities.json.app.AppDownloadTokenResponseJson;
import com.pridalor.android.core.data.entities.json.groups.CommonGroupsResponseJson;
import com.pridalor.android.core.data.entities.json.groups.GroupMemberResponseJson;
import com.pridalor.android.core.data.entities.json.groups.GroupsResponseJson;
import com.pridalor.android.core.data.entities.json.invite.UserInvitesSyncResponseJson;
import com.pridalor.android.core.data.entities.json.permissions.PermissionsResponseJson;
import com.pridalor.android.core.data.entities.json.user.ChatTabsResponseJson;
import com.pridalor.android.core.data.entities.json.user.UserOrganizationResponseJson;
import com.pridalor.android.core.data.entities.json.groups.CollegeGroupResponseJson;
import com.pridalor.android.core.data.entities.json.user.UserResponseJson;
import com.pridalor.android.core.data.entities.json.user.UsersJson;
import com.pridalor.android.core.data.entities.json.users.CloseFriendSuggestionsJson;
import com.pridalor.android.core.data.entities.json.users.ContactsSuggestionsJson;
import com.pridalor.core.model.group.SearchGroupsResponse;
import com.pridalor.core.model.response.RawResponse;
import com.pridalor.core.model.response.UserUpdatedResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserProfileApi {
  /**
   * Defaults.postUserPhone can replace deviceType with "android" using bit value 4.
   */
  @POST("phone")
  @FormUrlEncoded
  Object updatePhone(
          @Field("phone") String phone,
          @Field("iso_code") String isoCode,
          @Field("device_type") String deviceType,
          Continuation<? super Response<RawResponse<UserUpdatedResponse>>> continuation);
      
  /**
   * The user id is a primitive long placed in the path, so it is always present.
   */
  @GET("{user_id}/profile")
  Object getUserProfile(
          @Path("user_id") long id,
          Continuation<? super Response<RawResponse<UserResponseJson>>> continuation);
      
  /**
   * Any of the three fields may be null, and Retrofit leaves null form fields out of the body.
   */
  @POST("self/phone-or-email-verification")
  @FormUrlEncoded
  Object verifyPhoneOrEmail(
          @Field("code") String code,
          @Field("phone") String phone,
          @Field("email") String email,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * Group and invite permissions share the response type and differ only in the path segment
   * before the entity id.
   */
  @GET("self/groups/{entity_id}/permissions")
  Object getGroupPermissions(
          @Path("entity_id") long entityId,
          Continuation<? super Response<RawResponse<PermissionsResponseJson>>> continuation);
      
  /**
   * Combines a user id in the path with a required primitive group_id query value.
   */
  @GET("{user_id}/group-member")
  Object getGroupMember(
          @Path("user_id") long userId,
          @Query("group_id") long groupId,
          Continuation<? super Response<RawResponse<GroupMemberResponseJson>>> continuation);
      
  /**
   * Uses the same path as getUserInvites and adds the user_is_hosting_only flag. Every pagination
   * parameter is a primitive, so each one is sent on every call.
   */
  @GET("{user_id}/invites")
  Object getUserInvitesHostingOnly(
          @Path("user_id") long userId,
          @Query("date") String date,
          @Query("page") int page,
          @Query("per_page") int perPage,
          @Query("paginate") boolean paginate,
          @Query("unseen_chat_count") boolean unseenChatCount,
          @Query("user_is_hosting_only") boolean userIsHostingOnly,
          Continuation<? super Response<RawResponse<UserInvitesSyncResponseJson>>> continuation);
      
  /**
   * Sends the app download token with the device type and version as form fields.
   */
  @POST("app-download-token")
  @FormUrlEncoded
  Object saveAppDownloadToken(
          @Field("app_download_token") String appDownloadToken,
          @Field("device_type") String deviceType,
          @Field("version") String version,
          Continuation<? super Response<RawResponse<AppDownloadTokenResponseJson>>> continuation);
      
  @GET("self/followings/close-friends/suggestions")
  Object getCloseFriendSuggestions(
          Continuation<? super Response<RawResponse<CloseFriendSuggestionsJson>>> continuation);
      
  /**
   * Defaults.postUserInvitesParams can force paginate and unseenChatCount to true.
   */
  @GET("{user_id}/invites")
  Object getUserInvites(
          @Path("user_id") long userId,
          @Query("date") String date,
          @Query("page") int page,
          @Query("per_page") int perPage,
          @Query("paginate") boolean paginate,
          @Query("unseen_chat_count") boolean unseenChatCount,
          Continuation<? super Response<RawResponse<UserInvitesSyncResponseJson>>> continuation);
      
  @GET("self/invites/{entity_id}/permissions")
  Object getInvitePermissions(
          @Path("entity_id") long entityId,
          Continuation<? super Response<RawResponse<PermissionsResponseJson>>> continuation);
      
  @GET("self/groups")
  Object getGroups(
          Continuation<? super Response<RawResponse<GroupsResponseJson>>> continuation);
      
  /**
   * A PUT with only the user id in the path and no body.
   */
  @PUT("unsubscribe-from-calendar/{user_id}")
  Object unsubscribeFromCalendar(
          @Path("user_id") long userId,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  @GET("suggested-subscriptions")
  Object getSuggestedSubscriptions(
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  @GET("subscriptions")
  Object getSubscriptions(
          Continuation<? super Response<RawResponse<UsersJson>>> continuation);
      
  @GET("self/organizations/{organization_id}/contacts-suggestions")
  Object getContactsSuggestions(
          @Path("organization_id") long organizationId,
          Continuation<? super Response<RawResponse<ContactsSuggestionsJson>>> continuation);
      
  /**
   * The fixed is_seen=0 query is written into the annotation path. This call reuses self/groups
   * and the response type of getGroups but always adds that filter.
   */
  @GET("self/groups?is_seen=0")
  Object getUnseenGroups(
          Continuation<? super Response<RawResponse<GroupsResponseJson>>> continuation);
      
  /**
   * A PUT whose map is serialized as the body by the configured converter.
   */
  @PUT("subscribe-to-calendars")
  Object subscribeToCalendars(
          @Body Map<String, Object> body,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  @GET("self/organizations")
  Object getOrganizations(
          Continuation<? super Response<RawResponse<UserOrganizationResponseJson>>> continuation);

  /**
   * The groups of one of the user's organizations (the college class screen): its official and
   * other groups under a header. The path is a guess beside the organization's contacts
   * suggestions; no caller names it.
   */
  @GET("self/organizations/{organization_id}/groups")
  Object getOrganizationGroups(
          @Path("organization_id") long organizationId,
          Continuation<? super Response<RawResponse<CollegeGroupResponseJson>>> continuation);
      
  /**
   * hidden_chats goes into the URL, while next_page_marker goes into the form body of the same
   * request.
   */
  @POST("self/chat-tab")
  @FormUrlEncoded
  Object updateChatTab(
          @Query("hidden_chats") boolean hiddenChats,
          @Field("next_page_marker") String nextPageMarker,
          Continuation<? super Response<RawResponse<ChatTabsResponseJson>>> continuation);
      
  /**
   * Uses the generic HTTP annotation with hasBody set, because Retrofit's plain DELETE annotation
   * does not accept a Body parameter.
   */
  @HTTP(method = "DELETE", path = "self/notification-paths", hasBody = true)
  Object deleteNotificationPaths(
          @Body Map<String, Object> body,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * Sends the same request as getGroups but decodes the reply into SearchGroupsResponse instead of
   * GroupsResponseJson.
   */
  @GET("self/groups")
  Object searchGroups(
          Continuation<? super Response<RawResponse<SearchGroupsResponse>>> continuation);
      
  /**
   * isOrg is a primitive, so it is always sent. Defaults.postUserEmail can set it to false.
   */
  @POST("email")
  @FormUrlEncoded
  Object updateEmail(
          @Field("email") String email,
          @Field("is_org") boolean isOrg,
          Continuation<? super Response<RawResponse<UserUpdatedResponse>>> continuation);
      
  /**
   * A null nextPageMarker is left out of the query, while isForExplore is always sent.
   */
  @GET("ufc/public-groups")
  Object getPublicGroups(
          @Query("is_for_explore") boolean isForExplore,
          @Query("next_page_marker") String nextPageMarker,
          Continuation<? super Response<RawResponse<GroupsResponseJson>>> continuation);
      
  /**
   * A PUT with the email as its single form field.
   */
  @PUT("sync-google")
  @FormUrlEncoded
  Object syncGoogle(
          @Field("email") String email,
          Continuation<? super Response<RawResponse<UserUpdatedResponse>>> continuation);
      
  /**
   * The user id is in the path. A null next_page_marker is left out of the query.
   */
  @GET("{user_id}/common-groups")
  Object getCommonGroups(
          @Path("user_id") long userId,
          @Query("next_page_marker") String nextPageMarker,
          Continuation<? super Response<RawResponse<CommonGroupsResponseJson>>> continuation);
      
  /**
   * Works like UserApi.Defaults: each set mask bit, counted from the first argument after the
   * interface, swaps in a fixed default, and a non-null trailing Object throws.
   */
  final class Defaults {
      
    public static Object postUserPhone(
            UserProfileApi userProfileApi,
            String phone,
            String isoCode,
            String deviceType,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: updatePhone");
      }
      // deviceType is the third argument, so bit value 4 replaces it with "android".
      return userProfileApi.updatePhone(phone, isoCode, (mask & 4) != 0 ? "android" : deviceType,
              continuation);
      
    }
          
            
    public static Object postUserInvitesParams(
            UserProfileApi userProfileApi,
            long userId,
            String date,
            int page,
            int perPage,
            boolean paginate,
            boolean unseenChatCount,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: getUserInvites");
      }
      // paginate and unseenChatCount are the fifth and sixth arguments, with bit values 16 and 32.
      // Mask 48 sends both as true, while userId, date, page and perPage have no default.
      return userProfileApi.getUserInvites(userId, date, page, perPage, (mask & 16) != 0 ? true : paginate, (mask & 32) != 0 ? true : unseenChatCount,
              continuation);
      
    }
          
            
    public static Object postUserEmail(
            UserProfileApi userProfileApi,
            String email,
            boolean isOrg,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: updateEmail");
      }
      // isOrg is the second argument, so bit value 2 sends false in its place.
      return userProfileApi.updateEmail(email, (mask & 2) != 0 ? false : isOrg,
              continuation);
      
    }
  }
}
