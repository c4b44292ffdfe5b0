package com.pridalor.core.user;

import kotlin.jvm.internal.Intrinsics;

/**
 * Throwable describing a failed user login
 * @param [cause] Description of what went wrong
 */
public final class UserLoginException extends Throwable {
    public UserLoginException(String cause) {
        super(cause);
        // The check runs after super, so a null cause throws here.
        Intrinsics.checkNotNullParameter(cause, "cause");
    }

}
