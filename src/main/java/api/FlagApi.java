/*
 * Clears the showCelebrationModal flag with a POST that has no body. The flag id is fixed in the
 * URL, so this call cannot clear any other flag.
 */
package api;

import com.pridalor.core.model.response.RawResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.POST;

public interface FlagApi {
    @POST("clear?flag_id=showCelebrationModal")
    Object clearFlag(Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation);
}
