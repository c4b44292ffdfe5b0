/*
 * Defines the permission storage contract used by callers. Every method that takes a Continuation
 * is a Kotlin suspend function returning its result on resume. Reads come in two forms: a one-shot
 * getPermission and Flow streams that keep emitting as stored data changes. Writes either save a
 * whole entity, take group or event JSON for an entity, or set per-role permission lists for a
 * user.
 */
package app.permission2;

import co.pridalor.android.permission.domain.entities.PermissionEntityType;
import co.pridalor.android.permission.domain.entities.UserRoleTypes;

import com.pridalor.android.core.data.entities.json.groups.GroupJson;
import com.pridalor.android.core.data.entities.json.invite.EventJson;
import com.pridalor.core.model.permission.PermissionEntity;
import com.pridalor.core.model.permission.SupportedPermissionEntity;

import java.util.List;

import app.permissions.SupportedPermissionState;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface PermissionRepository {

    /**
     * The argument order here is type, entity id, then user id. observePermission takes the user
     * id before the entity id, so callers switching between the two must reorder their arguments.
     */
    Object getPermission(String type, long id, long userId, Continuation<? super PermissionEntity> continuation);

    Flow<PermissionEntity> observePermission(String entityType, long userId, long entityId);

    Flow<List<SupportedPermissionEntity>> observeSupportedPermissions(long userId, PermissionEntityType entityType, UserRoleTypes clientRole);

    Object updateGroupPermissions(long entityId, long userId, GroupJson group, Continuation<? super Unit> continuation);

    Object updateEventPermissions(long entityId, long userId, EventJson event, Continuation<? super Unit> continuation);

    Object savePermission(PermissionEntity entity, Continuation<? super Unit> continuation);

    /**
     * Takes three separate lists of permission states, one each for viewers, participants and
     * admins, for a single user and entity type.
     */
    Object updateUserRoles(long userId, PermissionEntityType entityType, List<SupportedPermissionState> viewerPermissions, List<SupportedPermissionState> participantPermissions,
            List<SupportedPermissionState> adminPermissions, Continuation<? super Unit> continuation);
}
