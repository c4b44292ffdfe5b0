/*
 * Coroutine contract that sets one user's role type on one entity of a given entity type,
 * reporting the outcome as Result<Unit>; same signature as UserRoleRemoteSource.
 */
package app.userrole;

import com.pridalor.core.domain.entity.UserRoleEntityType;
import com.pridalor.core.domain.entity.UserRoleType;

import kotlin.Result;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface UserRoleLocalSource {
    Object updateUserRole(long userId, long entityId, UserRoleType userRoleType, UserRoleEntityType userRoleEntityType, Continuation<? super Result<Unit>> continuation);
}
