package api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Batches of analytics events (AnalyticsManager, DeveloperTrackerImpl), on the backend's base URL. */
interface AnalyticsApi {

    @POST("v3/analytics/events")
    suspend fun sendEvents(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<Map<String, Any>>
}
