/*
 * Posts a contacts map to the sync endpoint. The server answers with a RawResponse holding a list
 * of strings.
 */
package api;

import com.pridalor.core.model.response.RawResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContactsApi {
    @POST("2.0/contacts/sync")
    Object syncContacts(@Body Map<String, Object> body, Continuation<? super Response<RawResponse<List<String>>>> continuation);
}
