package app.chat.data;

import co.pridalor.chat.data.json.JsonUserRolesResponse;

import http.ApiResponse;

import retrofit2.http.POST;
import network.annotations.Query2;
import retrofit2.http.Field;

import kotlin.coroutines.Continuation;

public interface UserRolesApi {
    /**
     * entityType and entityId fill the matching path placeholders, and role is sent as a field.
     * The result arrives through the continuation.
     */
    @POST("v3/{entityType}/{entityId}/users/roles")
    Object getUserRoles(@Query2("entityType") String entityType,
                        @Query2("entityId") long entityId, @Field(
            "role") String role,
                        Continuation<? super ApiResponse<JsonUserRolesResponse>> continuation);
}
