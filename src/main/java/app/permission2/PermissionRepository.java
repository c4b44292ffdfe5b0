package app.permission2;

import co.pridalor.android.permission.domain.entities.PermissionEntityType;
import co.pridalor.android.permission.domain.entities.UserRoleTypes;

import com.pridalor.android.core.data.entities.json.groups.GroupJson;
import com.pridalor.android.core.data.entities.json.invite.EventJson;
import com.pridalor.core.model.permission.PermissionEntity;
import com.pridalor.core.model.permission.SupportedPermissionEntity;

import java.util.List;

import app.permissions.SupportedPermissionState;

import k40.n_2;

import kotlinx.coroutines.flow.d_2;

import o40.c_2;

public interface PermissionRepository {

    /**
     * userId comes after the entity id here, but before it in observePermission. All three are
     * longs, so a swapped call still compiles.
     */
    Object getPermission(String type, long id, long userId, c_2<? super PermissionEntity> continuation);

    d_2<PermissionEntity> observePermission(String entityType, long userId, long entityId);

    d_2<List<SupportedPermissionEntity>> observeSupportedPermissions(long userId, PermissionEntityType entityType, UserRoleTypes clientRole);

    Object updateGroupPermissions(long entityId, long userId, GroupJson group, c_2<? super n_2> continuation);

    Object updateEventPermissions(long entityId, long userId, EventJson event, c_2<? super n_2> continuation);

    Object savePermission(PermissionEntity entity, c_2<? super n_2> continuation);

    /**
     * Viewer, participant and admin lists are separate parameters of the same type, so their order
     * is kept only by position.
     */
    Object updateUserRoles(long userId, PermissionEntityType entityType, List<SupportedPermissionState> viewerPermissions, List<SupportedPermissionState> participantPermissions,
            List<SupportedPermissionState> adminPermissions, c_2<? super n_2> continuation);
}
