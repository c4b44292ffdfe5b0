/*
 * Declares the permission storage operations. The Continuation-taking methods are Kotlin suspend
 * functions that return their result or a suspension marker, the Flow methods keep emitting as
 * their tables change, and deleteAllSupported blocks the caller's thread.
 */
package app.permission;

import com.pridalor.core.model.permission.PermissionEntity;
import com.pridalor.core.model.permission.SupportedPermissionEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface PermissionDao {
    void deleteAllSupported();

    Object getPermission(String entityName, long entityId, long userId, Continuation<? super PermissionEntity> continuation);

    Object insertPermission(PermissionEntity permissionEntity, Continuation<? super Unit> continuation);

    Object insertSupported(SupportedPermissionEntity supportedPermissionEntity, Continuation<? super Unit> continuation);

    Flow<PermissionEntity> observePermission(String entityName, long entityId, long userId);

    Flow<List<SupportedPermissionEntity>> observeSupportedPermissions(long entityId, String entityType, String userRoleType);
}
