package api;

import com.pridalor.android.core.data.entities.json.invite.EventResponseJson;
import com.pridalor.core.model.response.RawResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for recurring invite operations.
 */
public interface RecurringInvitesApi {

    /** POST /2.0/recurring-invites — create a recurring invite. */
    @POST("2.0/recurring-invites")
    Object createRecurringInvite(
        @Body Map<String, Object> recurringInviteInfo,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);

    /**
     * DELETE /2.0/invites/{invite_id} — delete a recurring invite.
     */
    @DELETE("2.0/invites/{invite_id}")
    Object deleteRecurringInvite(
        @Path("invite_id") long inviteId,
        @Query("recurring_update_type") String recurringUpdateType,
        Continuation<? super Response<RawResponse<Map<String, Object>>>> cont);

    /** PUT /2.0/invites/recurring/{recurring_invite_id} — update recurring invite. */
    @FormUrlEncoded
    @PUT("2.0/invites/recurring/{recurring_invite_id}")
    Object updateRecurringInvite(
        @Path("recurring_invite_id") long recurringInviteId,
        @Field("start_date") String startDate,
        Continuation<? super Response<RawResponse<EventResponseJson>>> cont);
}
