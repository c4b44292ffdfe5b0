/*
 * Declares the Retrofit endpoints for the activity feed as suspending calls. One is a paged GET
 * whose next_page_marker and is_secondary become query parameters. The other is a PATCH that
 * reports a tapped activity.
 */
package api;

import com.pridalor.android.core.data.entities.json.notification.ActivitiesResponseJson;
import com.pridalor.core.model.response.RawResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Query;

public interface ActivitiesApi {
    @GET("2.0/activities/")
    Object getActivities(@Query("next_page_marker") String nextPageMarker, @Query("is_secondary") Integer isSecondary, Continuation<? super Response<RawResponse<ActivitiesResponseJson>>> continuation);

    /**
     * FormUrlEncoded is needed because is_push_notification travels as a form field in the body,
     * while activity_id still goes in the query string.
     */
    @PATCH("1.0/activities/tapped")
    @FormUrlEncoded
    Object markActivityTapped(@Query("activity_id") String activityId, @Field("is_push_notification") int isPushNotification, Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
}
