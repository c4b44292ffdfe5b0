/*
 * Declares the Retrofit endpoints for recurring invites; each one returns LiveData of a Resource
 * that wraps a RawResponse map.
 */
package com.pridalor.appbase.api

import androidx.lifecycle.LiveData
import com.pridalor.appbase.model.RawResponse
import com.pridalor.appbase.repository.Resource
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RecurringInviteApi {

    @POST("2.0/recurring-invites")
    fun updateRecurringInvite(
        @Body body: Map<String, Any?>
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * Form-encoded PUT that puts the recurring invite id in the URL path and sends the start date
     * as a form field.
     */
    @FormUrlEncoded
    @PUT("2.0/invites/recurring/{recurring_invite_id}")
    fun createRecurringInvite(
        @Path("recurring_invite_id") recurringInviteId: Int,
        @Field("start_date") startDate: String
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

    /**
     * Uses the same path as InviteApi.postDeleteInvite but adds recurring_update_type as a query
     * parameter.
     */
    @DELETE("2.0/invites/{invite_id}")
    fun deleteRecurringInvite(
        @Path("invite_id") inviteId: Int,
        @Query("recurring_update_type") recurringUpdateType: String
    ): LiveData<Resource<RawResponse<Map<String, Any?>>>>

}
