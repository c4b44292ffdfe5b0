/*
 * Suspend-style contract for reading and writing a role; each method takes a Continuation and
 * returns Object, as Kotlin coroutines require. fetchRole takes the entity ID before the entity
 * type, while updateRole takes the type first.
 */
package userrole;

import com.pridalor.core.domain.entity.UserRoleEntityType;
import com.pridalor.core.domain.entity.UserRoleType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserRoleRepository {
    Object fetchRole(long entityId, UserRoleEntityType entityType, long userId, Continuation<? super UserRoleType> continuation);

    Object updateRole(UserRoleEntityType entityType, long entityId, UserRoleType userRoleType, Continuation<? super Unit> continuation);
}
