/*
 * Declares a suspending Retrofit profile lookup by key or username, plus a helper that fills in
 * null defaults before delegating.
 */
package api;

import com.pridalor.android.core.data.entities.json.user.UserJson;
import com.pridalor.core.model.response.RawResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProfileApi {

    @GET("v3/profiles")
    Object getProfileDataSyncV3(
            @Query("key") String key,
            @Query("username") String username,
            Continuation<? super Response<RawResponse<UserJson>>> cont);

    final class ProfileApiDefaults {
        /**
         * Bit 1 nulls key and bit 2 nulls username; Retrofit omits null query values, so mask 3
         * sends neither parameter.
         */
        public static Object getProfileDataSyncV3(ProfileApi profileApi, String key, String username, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProfileDataSyncV3");
            }
            return profileApi.getProfileDataSyncV3((mask & 1) != 0 ? null : key, (mask & 2) != 0 ? null : username, continuation);
        }
    }
}
