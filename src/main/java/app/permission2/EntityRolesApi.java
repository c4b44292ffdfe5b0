package app.permission2;

import co.pridalor.android.permission.data.entities.json.EntityRolesResponseJson;
import co.pridalor.android.permission.data.entities.json.request.RolesUpdateBodyJson;

import com.pridalor.core.model.response.RawResponse;

import h80.z_2;

import java.util.Map;

import network.annotations.f_2;
import network.annotations.o;
import network.annotations.p_2;
import network.annotations.s_2;

import o40.c_2;

public interface EntityRolesApi {

    /**
     * All three calls share one path template. The s_2 names match its two placeholders.
     */
    @f_2("2.0/{entity_type}/{entity_id}/roles")
    Object getRoles(
            @s_2("entity_type") String type,
            @s_2("entity_id") long id,
            c_2<? super z_2<RawResponse<EntityRolesResponseJson>>> continuation
    );

    /**
     * Same parameters and reply type as createRoles. Only the method annotation tells the two
     * apart.
     */
    @p_2("2.0/{entity_type}/{entity_id}/roles")
    Object updateRoles(
            @s_2("entity_type") String type,
            @s_2("entity_id") long id,
            @k80.a_2 RolesUpdateBodyJson body,
            c_2<? super z_2<RawResponse<Map<String, Object>>>> continuation
    );

    @o("2.0/{entity_type}/{entity_id}/roles")
    Object createRoles(
            @s_2("entity_type") String type,
            @s_2("entity_id") long id,
            @k80.a_2 RolesUpdateBodyJson body,
            c_2<? super z_2<RawResponse<Map<String, Object>>>> continuation
    );
}
