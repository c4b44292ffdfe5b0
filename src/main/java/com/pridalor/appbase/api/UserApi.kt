/*
 * Declares the Retrofit service for the user and account backend. It covers phone or email sign-in
 * and code verification, profile and contact updates, follow, block and close-friend lists,
 * calendar subscriptions, and explore and home feeds. Retrofit builds the implementation at
 * runtime from the annotations, and each method becomes one HTTP request. Many endpoints are
 * declared two or three times and differ only in how the result arrives: as LiveData of Resource,
 * which Retrofit can produce only through a call adapter registered when the service is created;
 * as a Call the caller must run; or as a suspend function returning Response. The interface holds
 * no state of its own.
 */
package com.pridalor.appbase.api

import androidx.lifecycle.LiveData
import com.pridalor.appbase.model.ExploreResponse
import com.pridalor.appbase.model.RawResponse
import com.pridalor.appbase.model.UserAuth
import com.pridalor.appbase.model.UserUpdatedResponse
import com.pridalor.appbase.repository.Resource
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * No path starts with a slash, so Retrofit resolves each one against the base URL and keeps that
 * URL's own path prefix. A leading slash would replace that prefix instead.
 */
interface UserApi {

    /**
     * Both postUserAuth overloads post to the same endpoint. A form-encoded request carries either
     * phone with iso_code or email, depending only on which overload the caller picks, and never
     * both.
     */
    @POST("1.0/user/auth")
    @FormUrlEncoded
    fun postUserAuth(@Field("phone") phone: String,
                     @Field("app-download-token") appDownloadToken: String,
                     @Field("iso_code") iso_code: String)
    : LiveData<Resource<RawResponse<UserAuth>>>

    @POST("1.0/user/auth")
    @FormUrlEncoded
    fun postUserAuth(@Field("email") email: String,
                     @Field("app-download-token") appDownloadToken: String)
    : LiveData<Resource<RawResponse<UserAuth>>>

    /**
     * The nullable fields version and uuid are left out of the form body when they are null. When
     * the caller omits device, Kotlin's default fills in "android".
     */
    @POST("1.0/user/verify")
    @FormUrlEncoded
    fun postUserVerify(@Field("email") email: String,
                       @Field("code") code: String,
                       @Field("device_token") deviceToken: String,
                       @Field("version") version: String?,
                       @Field("uuid") uuid: String?,
                       @Field("app-download-token") appDownloadToken: String,
                       @Field("device") device: String = "android"): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * Calling this with version = null and uuid = "u" sends phone, iso_code, code, device_token,
     * uuid, app-download-token and device=android. No version key appears in the body.
     */
    @POST("1.0/user/verify")
    @FormUrlEncoded
    fun postUserVerify(@Field("phone") phone: String,
                       @Field("iso_code") isoCode: String,
                       @Field("code") code: String,
                       @Field("device_token") deviceToken: String,
                       @Field("version") version: String?,
                       @Field("uuid") uuid: String?,
                       @Field("app-download-token") appDownloadToken: String,
                       @Field("device") device: String = "android"): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * Returning a plain Call means no request goes out until the caller runs execute or enqueue. A
     * Call runs once, so a retry needs a clone.
     */
    @POST("1.0/user/ended-session")
    fun postUserEndedSession(): Call<RawResponse<Map<String, Any>>>

    @POST("1.0/user/update")
    fun postUserUpdate(@Body map: Map<String, @JvmSuppressWildcards Any?>): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * In this multipart variant the profile fields travel in the URL query string and only the
     * image travels in the multipart body. The map holds no null value: Retrofit's query map refuses one.
     */
    @POST("1.0/user/update")
    @Multipart
    fun postUserUpdate(@QueryMap map: Map<String, @JvmSuppressWildcards Any>, @Part imageBody: MultipartBody.Part): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * This sends the same JSON body to the same endpoint as the first postUserUpdate. The
     * difference is that it hands back a Call for the caller to run.
     */
    @POST("1.0/user/update")
    fun updateUser(@Body map: Map<String, @JvmSuppressWildcards Any?>): Call<RawResponse<Map<String, Any>>>

    /**
     * Null latitude or longitude values are dropped from the query string. For example,
     * section_key "s", pagination 2 and both coordinates null give only section_key=s,
     * pagination=2, start_date and end_date.
     */
    @GET("1.0/user/explore")
    fun getExplorePagination(@Query("section_key") section_key: String,
                             @Query("pagination") pagination: Int,
                             @Query("latitude") latitude: Double?,
                             @Query("longitude") longitude: Double?,
                             @Query ("start_date") start_date : String,
                             @Query ("end_date") end_date : String): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * As a suspend function this must be called from a coroutine. The Response lets the caller
     * read the status code itself: body() is null on a non-2xx reply, and the error payload sits
     * in errorBody().
     */
    @GET("1.0/user/explore")
    suspend fun getExplorePaginationSync(@Query("section_key") section_key: String,
                             @Query("pagination") pagination: Int,
                             @Query("latitude") latitude: Double?,
                             @Query("longitude") longitude: Double?,
                             @Query ("start_date") start_date : String,
                             @Query ("end_date") end_date : String): Response<RawResponse<Map<String, Any>>>

    /**
     * The three close-friends GET declarations hit one endpoint and differ only in how the result
     * is delivered: Call here, LiveData next, then suspend Response.
     */
    @GET("2.0/users/self/followings/close-friends")
    fun closeFriends(): Call<RawResponse<Map<String, Any>>>

    @GET("2.0/users/self/followings/close-friends")
    fun getCloseFriends(): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("2.0/users/self/followings/close-friends")
    suspend fun closeFriendsSync(): Response<RawResponse<Map<String, Any>>>

    @GET("1.0/user/home")
    fun getUserHome()

    @POST("1.0/user/logout")
    fun postLogout(): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @POST("1.0/user/last-searched")
    fun postLastSearched()

    @POST("1.0/user/last-tapped")
    fun postLastTapped()

    /**
     * Retrofit turns the Int and Boolean values into query text, so isFirstPaginationRequest goes
     * out as "true" or "false".
     */
    @GET("1.0/user/followers")
    fun getFollowers(@Query("user_id") userId: Int,
                     @Query("is_first_pagination_request") isFirstPaginationRequest: Boolean
    ): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * Unlike most endpoints here, explore sections are parsed into the typed ExploreResponse
     * instead of a loose map.
     */
    @GET("2.0/explore-sections")
    fun getUserExplore()
        : LiveData<Resource<RawResponse<ExploreResponse>>>

    @GET("2.0/explore-sections")
    suspend fun getUserExploreSync()
        : Response<RawResponse<ExploreResponse>>

    @POST("1.0/user/search")
    fun postSearchUsers(@Body body: Map<String, Any>): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @POST("1.0/user/search-schools")
    fun postSearchSchools()


    @POST("1.0/user/signup")
    fun postUserSignUp()

    @POST("1.0/user/follow-hashtags")
    fun postFollowHashtags(@Body body: Map<String, Any>): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @POST("1.0/user/track-review-journey")
    fun postReviewPromptActions()

    @POST("1.0/user/skip-notifications")
    fun postSkipUserNotifications()

    @POST("1.0/user/unfollow-hashtags")
    fun postUnfollowHashtags(@Body body: Map<String, Any>): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @POST("1.0/user/sync-google-account")
    fun syncGoogleAccount()

    @POST("1.0/user/local-schools/{type}/{state}")
    fun postUserLocalSchools(@Path("type") type: String, @Path("state") state: String)

    @GET("1.0/user/local-schools/")
    fun getUserLocalSchools()

    @GET("1.0/user/friend-groups")
    fun getUserInviteGroups()
            : LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("1.0/user/friend-groups")
    suspend fun getUserInviteGroupsSync()
            : Response<RawResponse<Map<String, Any>>>

    /**
     * This is the one declared result that is not wrapped in RawResponse, so the whole reply body
     * is parsed as Any.
     */
    @POST("1.0/user/set-profile-invite-visibility")
    fun postSetProfileInviteVisibility()
            : LiveData<Resource<Any>>

    @GET("2.0/users/{user_id}/invites")
    fun getUserInvites(@Path("user_id") userId: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("2.0/users/{user_id}/invites")
    suspend fun getUserInvitesSync(@Path("user_id") userId: Int): Response<RawResponse<Map<String, Any>>>

    @GET("2.0/users/subscriptions")
    fun getSubscriptions(): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("2.0/users/subscriptions")
    suspend fun getSubscriptionsSync(): Response<RawResponse<Map<String, Any>>>

    @GET("2.0/users/suggested-subscriptions")
    fun getSuggestedSubcriptions(): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * Subscribing sends the calendar selection in a JSON body. Unsubscribing, declared next, names
     * a single user through the path instead.
     */
    @PUT("2.0/users/subscribe-to-calendars")
    fun subscribeToCalendars(@Body body: Map<String, Any>): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @PUT("2.0/users/unsubscribe-from-calendar/{user_id}")
    fun unsubscribeToCalendars(@Path("user_id") user_id: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("2.0/users/self/featured-content-suggestions")
    suspend fun getFeaturedContents(): Response<RawResponse<Map<String, Any>>>

    @GET("1.0/user/profile/")
    fun getCurrentUserProfileData(): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("1.0/user/profile/")
    suspend fun getCurrentUserProfileDataSync(): Response<RawResponse<Map<String, Any>>>

    @GET("2.0/users/{user_id}/profile")
    fun getProfileData(@Path("user_id") userId: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    // new api(update profile) //
    @FormUrlEncoded
    @POST("2.0/users/phone")
    fun updatePhone(@Field("phone") phone : String): LiveData<Resource<RawResponse<UserUpdatedResponse>>>

    @FormUrlEncoded
    @POST("2.0/users/email")
    fun updateEmail(@Field("email") email : String): LiveData<Resource<RawResponse<UserUpdatedResponse>>>

    /**
     * A form-encoded PUT is allowed because PUT carries a request body, so the email travels as a
     * form field just as in the POST variants above.
     */
    @FormUrlEncoded
    @PUT("2.0/users/sync-google")
    fun updateEmailByGmail(@Field("email") email : String): LiveData<Resource<RawResponse<UserUpdatedResponse>>>


    /**
     * The field parameter tells the server whether the code confirms a phone or an email change. A
     * null account_id is left out of the form.
     */
    @FormUrlEncoded
    @POST("2.0/users/self/phone-or-email-verification")
    fun verify(
        @Field("code") code: String,
        @Field("field") type: String,
        @Field("account_id") IdAccount : Int?
    ): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * Path values are percent-encoded, so a phone or country code containing a slash stays inside
     * its own segment rather than adding one.
     */
    @GET("1.0/user/resend-code/{phone}/{country_code}")
    fun resendCode(
        @Path("phone") phone: String,
        @Path("country_code") countryCode : String
    ): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * This overload resends the email code through a query parameter, while the other one puts
     * phone and country code in the path. Kotlin picks the overload by the argument count.
     */
    @GET("1.0/user/resend-code-email")
    fun resendCode(
        @Query("email") email: String
    ): LiveData<Resource<RawResponse<Map<String, Any>>>>


    @FormUrlEncoded
    @POST("1.0/user/follow")
    fun postFollowUser(@Field("user_id") userId: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @FormUrlEncoded
    @POST("1.0/user/unfollow")
    fun postUnfollowUser(@Field("user_id") userId: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * A single string serves for both an id and a username. A "/" inside it is encoded as %2F, so
     * the value cannot reach another route.
     */
    @GET("1.0/user/fetch/{userIdOrUsername}")
    fun getUser(@Path("userIdOrUsername") userIdOrUsername: String): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @FormUrlEncoded
    @POST("1.0/user/track-twitter-journey")
    fun postTwitterPromptActions(@Field("action") action: String): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * updateCalendar and postUpdateCalendar hit the same endpoint. The first sends an arbitrary
     * JSON map, and the second sends only hex_color and user_calendar_id as form fields.
     */
    @POST("1.0/user-calendar/update")
    fun updateCalendar(@Body body: Map<String, Any>): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @FormUrlEncoded
    @POST("1.0/user-calendar/update")
    fun postUpdateCalendar(
        @Field("hex_color") color: String,
        @Field("user_calendar_id") userCalendarId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * Because version follows the defaulted parameters, a caller who keeps the defaults must name
     * it. For example, registerUserNotifications(token, version = "v") sends device=android and
     * granted=1.
     */
    @FormUrlEncoded
    @POST("1.0/user/register-notifications")
    fun registerUserNotifications(
        @Field("device_token") deviceToken: String,
        @Field("device") device: String = "android",
        @Field("granted") isNotificationEnabled: Int = 1,
        @Field("version") version: String
    ): Call<RawResponse<Map<String, Any>>>

    /**
     * Google sync and the Google, Spotify sign-ins name the platform field device_type, while
     * verify names it device. Both keys default to "android".
     */
    @FormUrlEncoded
    @POST("1.0/user/sync-google-account")
    fun postSyncGoogleAccount(
        @Field("email") email: String,
        @Field("google_server_auth_code") authorizationCode: String,
        @Field("version") version: String,
        @Field("device_type") deviceType: String = "android"
    ): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * The Boolean and the date string travel as query parameters. The suspend twin that follows
     * returns the raw Response for coroutine callers.
     */
    @GET("2.0/user/home")
    fun getInvites(@Query("get_all_plans") getAllPlans: Boolean, @Query("last_synced_date") lastSyncedDate: String): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("2.0/user/home")
    suspend fun getInvitesSync(@Query("get_all_plans") getAllPlans: Boolean, @Query("last_synced_date") lastSyncedDate: String): Response<RawResponse<Map<String, Any>>>

    @GET("2.0/users/self/followings/close-friends/suggestions")
    fun suggestionsCloseFriends(): Call<RawResponse<Map<String, Any>>>

    @GET("2.0/users/self/followings/close-friends/suggestions")
    fun getSuggestionsCloseFriends(): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * Adding and removing close friends share one path with the GET list calls. The HTTP method
     * alone selects the action, and both send a JSON body.
     */
    @PUT("2.0/users/self/followings/close-friends")
    fun addCloseFriends(@Body body : Map<String,Any>): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @HTTP(method = "DELETE", path = "2.0/users/self/followings/close-friends", hasBody = true)
    fun deleteCloseFriends(@Body body : Map<String,Any>): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * Here uuid is non-null and must be supplied, unlike in postUserVerify, where a null uuid is
     * simply left out.
     */
    @FormUrlEncoded
    @POST("1.0/user/signin-and-verify-with-google")
    fun postSignInGoogle(
        @Field("email") email: String,
        @Field("google_server_auth_code") authorizationCode: String,
        @Field("device_token") deviceToken: String,
        @Field("version") version: String,
        @Field("uuid") uuid: String,
        @Field("device_type") deviceType: String = "android"
    ): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("1.0/user/complete-profile-items/")
    fun getCompleteProfileItems(): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("1.0/user/suggested-people-to-follow")
    fun getSuggestedPeople()

    @POST("1.0/user/add-friend")
    fun postAddFriend()

    @POST("1.0/user/remove-friend")
    fun postRemoveFriend()

    @FormUrlEncoded
    @POST("1.0/user/ignore-friend")
    fun postIgnoreFriend(@Field("user_id") userId: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @FormUrlEncoded
    @POST("1.0/user/block-friend")
    fun postBlockFriend(@Field("user_id") userId: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @FormUrlEncoded
    @POST("1.0/user/unblock-friend")
    fun postUnBlockFriend(@Field("user_id") userId: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @POST("1.0/user/delete-account")
    fun postDeleteAccount(): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * The app version string is placed in the URL path, so the server can shape the init data per
     * client version.
     */
    @GET("1.0/user/init-data/{appVersion}")
    suspend fun getInitDataSync(@Path("appVersion") appVersion: String): Response<RawResponse<Map<String, Any>>>

    @FormUrlEncoded
    @POST("1.0/user/approve-follow")
    fun postApproveFollower(@Field("user_id") userId: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @FormUrlEncoded
    @POST("1.0/user/deny-follow")
    fun postDenyFollower(@Field("user_id") userId: Int): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("1.0/user/home")
    fun getHomePagination(@Query("pagination") isPagination: Boolean)

    /**
     * This mirrors getFollowers with the same user_id and first-page flag, but it reads the
     * accounts the user follows.
     */
    @GET("1.0/user/following")
    fun getFollowing(@Query("user_id") userId: Int,
                     @Query("is_first_pagination_request") isFirstPaginationRequest: Boolean
    ): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("1.0/user/recent-and-suggested-search-items")
    fun getSuggestedExploreSearchItems(): LiveData<Resource<RawResponse<Map<String, Any>>>>

    /**
     * The Spotify auth value and refresh token are sent as form fields alongside the same device,
     * version and uuid fields as Google sign-in.
     */
    @FormUrlEncoded
    @POST("1.0/linked-social-account/signin-with-spotify")
    fun postSignInWithSpotify(
        @Field("spotify_server_auth") spotifyServerAuth: String,
        @Field("spotify_refresh_token") spotifyRefreshToken: String,
        @Field("device_token") deviceToken: String,
        @Field("version") version: String,
        @Field("uuid") uuid: String,
        @Field("device_type") deviceType: String = "android"
    ): LiveData<Resource<RawResponse<Map<String, Any>>>>

    @GET("1.0/user/init-onboarding")
    fun getInitOnboarding()

    @GET("1.0/user/resend-code/{phone}/{countryCode}")
    fun getUserResendCode(
        @Path("phone") phone: String,
        @Path("countryCode") countryCode: String
    )
}
