/*
 * Declares a Retrofit interface with three calls on one roles endpoint, where the entity is
 * addressed by a type string and a numeric id. GET reads the roles, while PUT and POST both send a
 * RolesUpdateBodyJson. The trailing Continuation parameter marks every call as a Kotlin suspend
 * function. Each call returns a Retrofit Response around a RawResponse, so callers can check the
 * HTTP status themselves.
 */
package app.permission2;

import co.pridalor.android.permission.data.entities.json.EntityRolesResponseJson;
import co.pridalor.android.permission.data.entities.json.request.RolesUpdateBodyJson;

import com.pridalor.core.model.response.RawResponse;

import retrofit2.Response;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Body;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface EntityRolesApi {

    /**
     * All three calls share one path template. The Path names match its two placeholders.
     */
    @GET("2.0/{entity_type}/{entity_id}/roles")
    Object getRoles(
            @Path("entity_type") String type,
            @Path("entity_id") long id,
            Continuation<? super Response<RawResponse<EntityRolesResponseJson>>> continuation
    );

    /**
     * The write calls differ only in their HTTP method. Both return an untyped map of values in
     * place of a typed model.
     */
    @PUT("2.0/{entity_type}/{entity_id}/roles")
    Object updateRoles(
            @Path("entity_type") String type,
            @Path("entity_id") long id,
            @Body RolesUpdateBodyJson body,
            Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation
    );

    @POST("2.0/{entity_type}/{entity_id}/roles")
    Object createRoles(
            @Path("entity_type") String type,
            @Path("entity_id") long id,
            @Body RolesUpdateBodyJson body,
            Continuation<? super Response<RawResponse<Map<String, Object>>>> continuation
    );
}
