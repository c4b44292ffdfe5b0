/*
 * Raw transfer calls that take a full URL instead of a relative path, which bypasses the base URL.
 * fetchUrl streams its body, and postRequest sends a raw body with PUT and discards the reply.
 */
package api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    /**
     * With Streaming, Retrofit does not buffer the body in memory, so the caller reads the
     * ResponseBody as it arrives and must close it.
     */
    @GET
    @Streaming
    Object fetchUrl(@Url String url, Continuation<? super ResponseBody> continuation);

    /**
     * The Connection: close header asks that this connection not be kept alive after the upload.
     */
    @PUT
    @Headers({"Connection: close"})
    Object postRequest(@Url String url, @Body RequestBody body, Continuation<? super Unit> continuation);
}
