package app.userrole;

import com.pridalor.core.domain.entity.UserRoleEntityType;
import com.pridalor.core.domain.entity.UserRoleType;

import kotlin.Result;

import kotlincore.Unit;

import kotlincoroutines.Continuation;

public interface UserRoleLocalSource {
    /**
     * Same signature as the remote source, so both can be driven with identical arguments.
     */
    Object updateUserRole(long userId, long entityId, UserRoleType userRoleType, UserRoleEntityType userRoleEntityType, Continuation<? super Result<Unit>> continuation);
}
