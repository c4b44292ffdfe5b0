/*
 * Posts an app event as a JSON body to the app-event endpoint. The response is read directly as
 * the first-open payload, not wrapped in a RawResponse.
 */
package api;

import com.pridalor.android.core.data.entities.json.app.AppEventRequest;
import com.pridalor.android.core.data.entities.json.app.FirstOpenResponseJson;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AppEventApi {
    @POST("app-event")
    Object postAppEvent(@Body AppEventRequest appEventRequest, Continuation<? super Response<FirstOpenResponseJson>> continuation);
}
