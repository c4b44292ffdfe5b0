/*
 * Coroutine contract that applies a list of UpdatePermissionPair values to one entity; the
 * Continuation receives a Result<Unit> reporting success or failure.
 */
package app.userrole;

import app.social.UpdatePermissionPair;

import java.util.List;

import kotlin.Result;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface UserRoleBatchSource {
    Object updateUserRoles(long entityId, List<UpdatePermissionPair> permissions, Continuation<? super Result<Unit>> continuation);
}
