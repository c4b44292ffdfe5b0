/*
 * Declares one suspending Retrofit health check whose response body is discarded as Void.
 */
package api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;

public interface HealthCheckApi {

    @GET("healthcheck-all")
    Object checkHealthAll(Continuation<? super Response<Void>> cont);
}
