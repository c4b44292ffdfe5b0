/*
 * Declares the user-account HTTP calls as a Retrofit interface: sign-in and code verification,
 * fetching and updating users, following and blocking, search, the home and explore feeds,
 * sessions and device registration. Each method ends in a Continuation and returns Object, which
 * is how a coroutine-suspending call looks from Java, and its result is a Retrofit Response
 * wrapping a RawResponse of the named payload type. Several methods share one server path and
 * differ only in how their arguments are sent, so the annotations decide the request, not the
 * path. The nested Defaults class fills in chosen arguments from a bit mask and then calls the
 * matching interface method.
 */
package api;

import com.pridalor.android.core.data.entities.json.explore.ExploreSuggestionSearchJson;
import com.pridalor.android.core.data.entities.json.invite.EventsJson;
import com.pridalor.android.core.data.entities.json.user.CompleteProfileItemsJson;
import com.pridalor.android.core.data.entities.json.user.EventsSearchJson;
import com.pridalor.android.core.data.entities.json.user.InitDataJson;
import com.pridalor.android.core.data.entities.json.user.SearchUsersResponseJson;
import com.pridalor.android.core.data.entities.json.user.SyncGoogleResponseJson;
import com.pridalor.android.core.data.entities.json.user.UserResponseJson;
import com.pridalor.android.core.data.entities.json.user.UserUpdateResponseJson;
import com.pridalor.android.core.data.entities.json.user.UserVerifyResponseJson;
import com.pridalor.android.core.data.entities.json.user.UsersJson;
import com.pridalor.core.model.response.RawResponse;
import com.pridalor.core.model.response.UserAuth;

import java.util.Map;

import kotlin.coroutines.Continuation;

import app.chat.model.UserSelfResponse;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so each one resolves relative to the base URL of the Retrofit
 * instance that creates this interface.
 */
public interface UserApi {
  @GET("self")
  Object fetchSelf(
          Continuation<? super Response<RawResponse<UserSelfResponse>>> continuation);
      
  /**
   * Sends an empty POST and parses the reply only as a loose string-to-object map, like the other
   * calls here that return Map.
   */
  @POST("start-session")
  Object startSession(
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * Shares the auth path with authenticateByPhone, which sends phone and iso_code instead of
   * email. subscribedToSms is a boxed Boolean, so a caller can pass null, and Retrofit leaves a
   * null form field out of the body.
   */
  @POST("auth")
  @FormUrlEncoded
  Object authenticateByEmail(
          @Field("email") String email,
          @Field("app_download_token") String appDownloadToken,
          @Field("subscribed-to-sms") Boolean subscribedToSms,
          Continuation<? super Response<RawResponse<UserAuth>>> continuation);
      
  /**
   * user_id is a primitive long, so it is sent on every call; blockFriend, unfollowUser and
   * ignoreFriend send the same single field to their own paths.
   */
  @POST("unblock-friend")
  @FormUrlEncoded
  Object unblockFriend(
          @Field("user_id") long userId,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * The one path segment takes either an id or a username as text, and Retrofit URL-encodes it.
   * The three context ids are boxed Longs, so a null id is dropped from the query string.
   */
  @GET("fetch/{userIdOrUsername}")
  Object getUser(
          @Path("userIdOrUsername") String userIdOrUsername,
          @Query("invite_id") Long inviteId,
          @Query("group_id") Long groupId,
          @Query("dm_id") Long dmId,
          Continuation<? super Response<RawResponse<UserResponseJson>>> continuation);
      
  /**
   * Posts to follow, the same path as followUser. This method sends phone and email as query
   * parameters with no form body, and either one may be null to be left out.
   */
  @POST("follow")
  Object followByPhoneOrEmail(
          @Query("phone") String phone,
          @Query("email") String email,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * getAllPlans is a primitive and always sent. lastSyncDate is passed through as plain text, so
   * its format must match what the server expects.
   */
  @GET("home")
  Object fetchHomePlans(
          @Query("get_all_plans") boolean getAllPlans,
          @Query("last_synced_date") String lastSyncDate,
          Continuation<? super Response<RawResponse<EventsJson>>> continuation);
      
  /**
   * The map is serialized as the request body by the configured converter. updateUserWithAvatar
   * posts to the same path as multipart instead.
   */
  @POST("update")
  Object updateUser(
          @Body Map<String, Object> body,
          Continuation<? super Response<RawResponse<UserUpdateResponseJson>>> continuation);
      
  /**
   * Uses DELETE with user_id in the query string. The path keeps its trailing slash, which becomes
   * part of the resolved URL.
   */
  @DELETE("follower/")
  Object removeFollower(
          @Query("user_id") long userId,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * Phone form of the verify call. verifyEmail posts to the same path with email in place of phone
   * and iso_code, and Defaults.postUserVerify can fill device with "android".
   */
  @POST("verify")
  @FormUrlEncoded
  Object verifyPhone(
          @Field("phone") String phone,
          @Field("iso_code") String isoCode,
          @Field("code") String code,
          @Field("device_token") String deviceToken,
          @Field("version") String version,
          @Field("uuid") String uuid,
          @Field("app_download_token") String appDownloadToken,
          @Field("device") String device,
          Continuation<? super Response<RawResponse<UserVerifyResponseJson>>> continuation);
      
  /**
   * Signup returns the same response type as the two verify calls.
   */
  @POST("signup")
  Object signUp(
          @Body Map<String, Object> body,
          Continuation<? super Response<RawResponse<UserVerifyResponseJson>>> continuation);
      
  /**
   * The search criteria are sent as a body map, not as query parameters.
   */
  @POST("search")
  Object searchUsers(
          @Body Map<String, Object> body,
          Continuation<? super Response<RawResponse<SearchUsersResponseJson>>> continuation);
      
  @POST("logout")
  Object logout(
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * userIds is a single query value, so the caller must join several ids into one string.
   * theyFollowingStatus is primitive and always sent.
   */
  @GET("fetch-multiple")
  Object getUsers(
          @Query("user_ids") String userIds,
          @Query("invite_id") Long inviteId,
          @Query("group_id") Long groupId,
          @Query("dm_id") Long dmId,
          @Query("they_following_status") boolean theyFollowingStatus,
          Continuation<? super Response<RawResponse<UsersJson>>> continuation);
      
  /**
   * The app version is sent as a path segment of a GET, not as a field.
   */
  @GET("init-data/{appVersion}")
  Object getInitData(
          @Path("appVersion") String appVersion,
          Continuation<? super Response<RawResponse<InitDataJson>>> continuation);
      
  /**
   * PartMap turns each map entry into its own multipart part named by its key, sent alongside the
   * avatar file part.
   */
  @POST("update")
  @Multipart
  Object updateUserWithAvatar(
          @PartMap Map<String, Object> description,
          @Part MultipartBody.Part avatar,
          Continuation<? super Response<RawResponse<UserUpdateResponseJson>>> continuation);
      
  /**
   * granted is sent as an int. Defaults.registerUserNotifications can default it to 1 and device
   * to "android".
   */
  @POST("register-notifications")
  @FormUrlEncoded
  Object registerNotifications(
          @Field("device_token") String deviceToken,
          @Field("device") String device,
          @Field("granted") int granted,
          @Field("version") String version,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  @POST("block-friend")
  @FormUrlEncoded
  Object blockFriend(
          @Field("user_id") long userId,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * Both the phone and the country code are path segments, so they travel in the URL of a GET
   * rather than in a body.
   */
  @GET("resend-code/{phone}/{country_code}")
  Object resendCode(
          @Path("phone") String phone,
          @Path("country_code") String countryCode,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * Form-encoded follow by user id, with a screen label. Unlike followByPhoneOrEmail, it returns
   * the followed user's record.
   */
  @POST("follow")
  @FormUrlEncoded
  Object followUser(
          @Field("user_id") long userId,
          @Field("screen") String screen,
          Continuation<? super Response<RawResponse<UserResponseJson>>> continuation);
      
  /**
   * pagination is a primitive int and always sent. The coordinates and date bounds are boxed or
   * nullable and are omitted from the query when null.
   */
  @GET("explore")
  Object getExplorePagination(
          @Query("section_key") String sectionKey,
          @Query("pagination") int pagination,
          @Query("latitude") Double latitude,
          @Query("longitude") Double longitude,
          @Query("start_date") String startDate,
          @Query("end_date") String endDate,
          Continuation<? super Response<RawResponse<EventsSearchJson>>> continuation);
      
  @POST("ended-session")
  Object endSession(
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  @GET("recent-and-suggested-search-items")
  Object getRecentAndSuggestedSearchItems(
          Continuation<? super Response<RawResponse<ExploreSuggestionSearchJson>>> continuation);
      
  @POST("unfollow")
  @FormUrlEncoded
  Object unfollowUser(
          @Field("user_id") long userId,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  @POST("delete-account")
  Object deleteAccount(
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * The email goes in the query string of a GET.
   */
  @GET("resend-code-email")
  Object resendCodeEmail(
          @Query("email") String email,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  @GET("complete-profile-items/")
  Object getCompleteProfileItems(
          Continuation<? super Response<RawResponse<CompleteProfileItemsJson>>> continuation);
      
  /**
   * The Google server auth code travels as a form field together with the app version.
   * Defaults.postSyncGoogleAccount can fill deviceType.
   */
  @POST("sync-google-account")
  @FormUrlEncoded
  Object syncGoogleAccount(
          @Field("email") String email,
          @Field("google_server_auth_code") String serverAuthCode,
          @Field("version") String appVersion,
          @Field("device_type") String deviceType,
          Continuation<? super Response<RawResponse<SyncGoogleResponseJson>>> continuation);
      
  @POST("ignore-friend")
  @FormUrlEncoded
  Object ignoreFriend(
          @Field("user_id") long userId,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  /**
   * The email is a path segment of a DELETE, so Retrofit URL-encodes it into the URL.
   */
  @DELETE("desync/{email}")
  Object desyncEmail(
          @Path("email") String email,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
      
  @POST("verify")
  @FormUrlEncoded
  Object verifyEmail(
          @Field("email") String email,
          @Field("code") String code,
          @Field("device_token") String deviceToken,
          @Field("version") String version,
          @Field("uuid") String uuid,
          @Field("app_download_token") String appDownloadToken,
          @Field("device") String device,
          Continuation<? super Response<RawResponse<UserVerifyResponseJson>>> continuation);
      
  /**
   * Phone form of the auth call. iso_code travels with the phone, and a null subscribedToSms is
   * left out as in authenticateByEmail.
   */
  @POST("auth")
  @FormUrlEncoded
  Object authenticateByPhone(
          @Field("phone") String phone,
          @Field("app_download_token") String appDownloadToken,
          @Field("iso_code") String isoCode,
          @Field("subscribed-to-sms") Boolean subscribedToSms,
          Continuation<? super Response<RawResponse<UserAuth>>> continuation);
      
  /**
   * Each helper takes the interface instance, every argument, an int mask and a trailing Object.
   * Counting from the first argument after the interface as bit value 1, then 2, then 4 and so on,
   * a set bit replaces that argument with a fixed default before the call is forwarded. A non-null
   * trailing Object is rejected with UnsupportedOperationException.
   */
  final class Defaults {
      
    public static Object postSyncGoogleAccount(
            UserApi userApi,
            String email,
            String serverAuthCode,
            String appVersion,
            String deviceType,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: postSyncGoogleAccount");
      }
      // deviceType is the fourth argument, so its bit value is 8. With mask 8 the call sends
      // "android", and with mask 0 it sends the given deviceType unchanged.
      return userApi.syncGoogleAccount(email, serverAuthCode, appVersion,
              (mask & 8) != 0 ? "android" : deviceType,
              continuation);
      
    }
          
            
    public static Object postUserVerify(
            UserApi userApi,
            String phone,
            String isoCode,
            String code,
            String deviceToken,
            String version,
            String uuid,
            String appDownloadToken,
            String device,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: postUserVerify");
      }
      // device is the eighth argument, so bit value 128 selects "android". For example, mask 128
      // replaces device while the other seven fields pass through unchanged.
      return userApi.verifyPhone(phone, isoCode, code, deviceToken, version, uuid, appDownloadToken,
              (mask & 128) != 0 ? "android" : device,
              continuation);
      
    }
          
            
    public static Object postUserVerifyByEmail(
            UserApi userApi,
            String email,
            String code,
            String deviceToken,
            String version,
            String uuid,
            String appDownloadToken,
            String device,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: postUserVerify");
      }
      // Here email replaces phone and iso_code, so device is the seventh argument and its bit
      // value is 64, not 128.
      return userApi.verifyEmail(email, code, deviceToken, version, uuid, appDownloadToken,
              (mask & 64) != 0 ? "android" : device,
              continuation);
      
    }
          
            
    public static Object registerUserNotifications(
            UserApi userApi,
            String deviceToken,
            String device,
            int granted,
            String version,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: registerUserNotifications");
      }
      // Bit 2 (device) and bit 4 (granted) are checked separately. Mask 6 sends "android" and
      // granted 1, while mask 4 keeps the given device and sends granted 1.
      return userApi.registerNotifications(deviceToken,
              (mask & 2) != 0 ? "android" : device,
              (mask & 4) != 0 ? 1 : granted, version,
              continuation);
      
    }
          
            
    public static Object getExplorePaginationSync(
            UserApi userApi,
            String sectionKey,
            int pagination,
            Double latitude,
            Double longitude,
            String startDate,
            String endDate,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: getExplorePaginationSync");
      }
      // Bits 4, 8, 16 and 32 set latitude, longitude, startDate and endDate to null, and a null
      // value is then dropped from the query. For example, mask 12 requests the section page with
      // no coordinates. sectionKey and pagination have no default.
      return userApi.getExplorePagination(sectionKey, pagination, (mask & 4) != 0 ? null : latitude, (mask & 8) != 0 ? null : longitude, (mask & 16) != 0 ? null : startDate, (mask & 32) != 0 ? null : endDate,
              continuation);
      
    }
          
            
    public static Object getUser(
            UserApi userApi,
            String userIdOrUsername,
            Long inviteId,
            Long groupId,
            Long dmId,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: getUser");
      }
      // Bits 2, 4 and 8 set inviteId, groupId and dmId to null, so those ids are left out of the
      // query. userIdOrUsername has no default.
      return userApi.getUser(userIdOrUsername, (mask & 2) != 0 ? null : inviteId, (mask & 4) != 0 ? null : groupId, (mask & 8) != 0 ? null : dmId,
              continuation);
      
    }
          
            
    public static Object getUsers(
            UserApi userApi,
            String userIds,
            Long inviteId,
            Long groupId,
            Long dmId,
            boolean theyFollowingStatus,
            Continuation continuation,
            int mask, Object __) {
      if (__ != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported " +
                "in this target, function: getUsers");
      }
      // Applies the same three id bits as getUser, plus bit 16, which forces theyFollowingStatus
      // to false. Because that parameter is primitive, the default is still sent as false rather
      // than omitted.
      return userApi.getUsers(userIds, (mask & 2) != 0 ? null : inviteId, (mask & 4) != 0 ? null : groupId, (mask & 8) != 0 ? null : dmId, (mask & 16) != 0 ? false : theyFollowingStatus,
              continuation);
      
    }
  }
}
