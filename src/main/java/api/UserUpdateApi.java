/*
 * Posts a free-form map as the body to the update path and reads the reply as a generic map rather
 * than a typed model.
 */
package api;

import com.pridalor.core.model.response.RawResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserUpdateApi {
  @POST("update")
  Object updateUser(
          @Body Map<String, Object> map,
          Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
}
