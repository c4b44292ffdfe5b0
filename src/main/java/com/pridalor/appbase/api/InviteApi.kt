package com.pridalor.appbase.api

import androidx.lifecycle.LiveData
import com.pridalor.appbase.model.ImageList
import com.pridalor.appbase.model.InviteDetails
import com.pridalor.appbase.model.RawResponse
import com.pridalor.appbase.model.RecentLocations
import com.pridalor.appbase.model.SuggestionsData
import com.pridalor.appbase.model.VotePollResult
import com.pridalor.appbase.repository.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path

interface InviteApi {

    /**
     * GET a specific invite
     * @param inviteId invite to get
     */
    @Suppress("NonStandardCharacters", "FunctionNaming")
    @GET("1.0/invite/fetch/{invite_id}")
    fun getInvite(
        @Path("invite_id") inviteId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * GET a specific invite by key
     * @param inviteKey invite to get
     */
    @Suppress("NonStandardCharacters", "FunctionNaming")
    @GET("1.0/invite/fetch-by-key/{invite_key}")
    fun getInviteByKey(
        @Path("invite_key") inviteKey: String
    ): LiveData<Resource<InviteDetails>>

    /**
     * POST pagination data
     */
    @FormUrlEncoded
    @POST("1.0/invite/search")
    fun postSearchInvites(
        @Field("search_text") searchQuery: String?,
        @Field("is_paginated") isPaginated: Int,
        @Field("is_first_pagination_request") isFirstPaginationsRequest: Int,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("start_date") startTime: String?,
        @Field("end_date") endTime: String?
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST search hashtags
     */
    @POST("1.0/invite/search-hashtags")
    fun postSearchHashtags(): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * DELETE a specific invite
     * @param inviteId invite to delete
     */
    @DELETE("2.0/invites/{invite_id}")
    fun postDeleteInvite(
        @Path("invite_id") inviteId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST tapped invite
     * @param inviteId invite to post tapped invite
     */
    @POST("1.0/invite/tapped")
    @FormUrlEncoded
    fun postTappedInvite(
            @Field("invite_id") inviteId: Int
    ): Call<RawResponse<Map<String, Any?>>>

    /**
     * POST user attending invite
     * @param inviteId invite to attend
     */
    @POST("1.0/invite/attending")
    @FormUrlEncoded
    fun postAttending(
            @Field("invite_id") inviteId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST user chat
     */
    @POST("1.0/invite/chat")
    fun postChat(@Body fields: Map<String, Any?>): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST user chat
     */
    @POST("1.0/invite/chat")
    fun postChatSync(@Body fields: Map<String, Any?>): Call<RawResponse<Map<String, Any?>>>

    /**
     * POST user unattending invite
     * @param inviteId invite to unattend
     */
    @POST("1.0/invite/unattending")
    @FormUrlEncoded
    fun postUnattending(
            @Field("invite_id") inviteId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * Takes a free-form body map, serialized by the configured converter rather than form-encoded,
     * so its keys must match what the server expects.
     */
    @POST("1.0/invite/ban")
    fun postBanUser(@Body fields: Map<String, Any?>): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * Same body handling as postBanUser: the map is sent as the request body, not as form fields.
     */
    @POST("1.0/invite/add")
    fun postAddFriendsToInvite(@Body fields: Map<String, Any?>): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST Report an invite
     * @param inviteId invite to report
     */
    @POST("1.0/invite/report")
    @FormUrlEncoded
    fun postReportInvite(
            @Field("invite_id") inviteId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * PUT invite into calendar
     */
    @PUT("2.0/invites/{invite_id}/add-to-calendar")
    fun addToCalendar(
            @Path("invite_id") inviteId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * DELETE outing from calendar
     */
    @DELETE("2.0/invites/{invite_id}/remove-from-calendar")
    fun removeFromCalendar(
        @Path("invite_id") inviteId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST interested
     */
    @POST("1.0/invite/interested")
    @FormUrlEncoded
    fun postLikeInvite(
        @Field("invite_id") inviteId: Int,
        @Field("is_interested") isInterested: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST Not interested in
     * @param inviteId invite not be interested in
     */
    @POST("1.0/invite/not-interested")
    @FormUrlEncoded
    fun postNotInterestedInInvite(
            @Field("invite_id") inviteId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST Next time
     * @param inviteId invite to be not going in
     */
    @POST("1.0/invite/next-time")
    @FormUrlEncoded
    fun postNextTime(
            @Field("invite_id") inviteId: Int
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * Remove badge count for a user in an invite
     */
    @POST("1.0/invite/remove-badges")
    fun postRemoveInviteBadges(
            @Body fields: Map<String, Any?>
    ): Call<RawResponse<Map<String, Any?>>>

    /**
     * Remove invite from recurring outings
     */
    @POST("1.0/invite/opt-recurring")
    @FormUrlEncoded
    fun postRemoveRecurringInvite(
            @Field("invite_id") inviteId: Int,
            @Field("did_opt_out") didOptOut: Int = 1
    ): Call<RawResponse<Map<String, Any?>>>

    /**
     * POST Create invite
     * @param body Invite payload
     */
    @POST("1.0/invite/new")
    fun postNewInvite(@Body body: Map<String, Any?>): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST Create invite
     * @param params Invite payload
     * @param iconFilePart iconFilePart for new invite
     */
    @Multipart
    @POST("1.0/invite/new")
    fun postNewInvite(
            @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
            @Part iconFilePart: MultipartBody.Part?
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST an updated invite
     * @param body Invite payload
     */
    @POST("1.0/invite/update")
    fun postUpdateInvite(@Body body: Map<String, Any?>): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * POST Update invite
     * @param params Invite payload
     * @param iconFilePart iconFilePart for updated invite
     */
    @Multipart
    @POST("1.0/invite/update")
    fun postUpdateInvite(
            @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>,
            @Part iconFilePart: MultipartBody.Part?
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * GET images matching a search query
     * @param url search query
     */
    @GET("1.0/invite/search-images/{query}")
    fun searchImage(
        @Path("query") url: String
    ): LiveData<Resource<RawResponse<ImageList>>>

    /**
     * Post add emoji reaction to outing
     */
    @POST("1.0/invite/emoji-reaction")
    fun postEmojiReaction(
            @Body body: Map<String, Any?>
    ): Call<RawResponse<Map<String, Any?>>>

    //region Suggestions
    @GET("2.0/invites/create-data")
    fun getSuggestedData(): LiveData<Resource<RawResponse<SuggestionsData>>>

    /**
     * Read-only list used while creating an invite, observed through LiveData like
     * getSuggestedData.
     */
    @GET("1.0/invite/recent-locations")
    fun getRecentLocations(): LiveData<Resource<RawResponse<RecentLocations>>>
    //endregion

    //region Poll
    /**
     * Post to create a new poll.
     */
    @POST("1.0/invite/create-poll")
    fun postCreatePoll(@Body body: Map<String, Any?>): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * Post to edit a poll.
     */
    @POST("1.0/invite/edit-poll")
    fun postEditPoll(@Body body: Map<String, Any?>): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * Post to delete a poll from specific invite.
     */
    @FormUrlEncoded
    @POST("1.0/invite/delete-poll")
    fun postDeletePoll(@Field("invite_id") inviteId: Int, @Field("key") pollKey: String): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * Post vote for one option in a poll.
     */
    @FormUrlEncoded
    @POST("1.0/invite/vote-poll")
    fun postVotePoll(
        @Field("invite_id") inviteId: Int,
        @Field("key") pollKey: String,
        @Field("option_key") optionKey: String
    ): LiveData<Resource<VotePollResult>>
    //endregion
}
