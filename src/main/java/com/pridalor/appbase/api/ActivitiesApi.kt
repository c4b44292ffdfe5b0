/*
 * Declares the Retrofit endpoints for the activity feed. The same GET is exposed as observable
 * LiveData and as a suspend call that returns the raw Response. A form-encoded PATCH marks one
 * activity as tapped, with the id in the query string.
 */
package com.pridalor.appbase.api

import androidx.lifecycle.LiveData
import com.pridalor.appbase.model.ActivityTapResponse
import com.pridalor.appbase.model.RawResponse
import com.pridalor.appbase.repository.Resource
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface ActivitiesApi {

    @GET("1.0/activities/")
    fun getNotifications(): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    @GET("1.0/activities/")
    suspend fun getNotificationsSync(): Response<RawResponse<Map<String, Any?>>>

    /**
     * PATCH a specific notification as tapped
     */
    @FormUrlEncoded
    @PATCH("1.0/activities/tapped")
    fun patchTappedNotification(
        @Query("activity_id") activityId: String,
        @Field("is_push_notification") isPushNotification: Int
    ): LiveData<Resource<ActivityTapResponse>>
}
