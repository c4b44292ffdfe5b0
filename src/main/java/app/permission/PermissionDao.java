package app.permission;

import com.pridalor.core.model.permission.PermissionEntity;
import com.pridalor.core.model.permission.SupportedPermissionEntity;

import java.util.List;

import k40.n_2;
import o40.c_2;
import kotlinx.coroutines.flow.Flow;

/**
 * deleteAllSupported is the only blocking call. A read that finds no row gives null, and the
 * observe methods emit again whenever their table changes.
 */
public interface PermissionDao {
    void deleteAllSupported();

    Object getPermission(String entityName, long entityId, long userId, c_2<? super PermissionEntity> continuation);

    Object insertPermission(PermissionEntity permissionEntity, c_2<? super n_2> continuation);

    Object insertSupported(SupportedPermissionEntity supportedPermissionEntity, c_2<? super n_2> continuation);

    Flow<PermissionEntity> observePermission(String entityName, long entityId, long userId);

    Flow<List<SupportedPermissionEntity>> observeSupportedPermissions(long entityId, String entityType, String userRoleType);
}
