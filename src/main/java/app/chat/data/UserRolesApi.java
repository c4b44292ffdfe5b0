/*
 * Retrofit interface for a suspend call that posts a form-encoded role field to a path built from
 * an entity type and id, and returns the roles response inside a Retrofit Response.
 */
package app.chat.data;

import co.pridalor.chat.data.json.JsonUserRolesResponse;

import retrofit2.Response;
import retrofit2.http.FormUrlEncoded;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Field;

import kotlin.coroutines.Continuation;

public interface UserRolesApi {
    @FormUrlEncoded
    @POST("v3/{entityType}/{entityId}/users/roles")
    Object getUserRoles(@Path("entityType") String entityType,
                        @Path("entityId") long entityId, @Field(
            "role") String role,
                        Continuation<? super Response<JsonUserRolesResponse>> continuation);
}
