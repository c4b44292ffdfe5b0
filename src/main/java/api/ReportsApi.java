/*
 * Declares v3 report endpoints: fetching report reasons and filing a report against a user, group
 * or event by key. Responses are decoded directly, without a RawResponse wrapper.
 */
package api;

import com.pridalor.core.model.report.ReportReasonsResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Retrofit interface for report-related API calls. */
public interface ReportsApi {

    @GET("v3/report-reasons")
    Object getReportReasons(
        Continuation<? super Response<ReportReasonsResponse>> cont);

    /**
     * The reason travels in the reason_id query parameter rather than a body; the group and event
     * reports below follow the same pattern.
     */
    @POST("v3/users/{user_key}/reports")
    Object reportUser(
        @Path("user_key") String userKey,
        @Query("reason_id") long reasonId,
        Continuation<? super Response<Map<String, Object>>> cont);

    @POST("v3/groups/{group_key}/reports")
    Object reportGroup(
        @Path("group_key") String groupKey,
        @Query("reason_id") long reasonId,
        Continuation<? super Response<Map<String, Object>>> cont);

    @POST("v3/events/{event_key}/reports")
    Object reportEvent(
        @Path("event_key") String eventKey,
        @Query("reason_id") long reasonId,
        Continuation<? super Response<Map<String, Object>>> cont);
}
