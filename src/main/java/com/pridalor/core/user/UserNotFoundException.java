package com.pridalor.core.user;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * @param [userId] takes which user was looked for
 * @param [cause] description of what went wrong, "User not found" by default
 */
public final class UserNotFoundException extends Throwable {
    private final long userId;

    public UserNotFoundException(long userId, String cause) {
        super(cause);
        Intrinsics.checkNotNullParameter(cause, "cause");
        this.userId = userId;
    }

    public UserNotFoundException(long userId) {
        this(userId, "User not found");
    }

    public UserNotFoundException(long userId, String cause, int mask, DefaultConstructorMarker marker) {
        // Bit 2 marks the cause as omitted; the default message then replaces whatever cause was
        // passed.
        this(userId, (mask & 2) != 0 ? "User not found" : cause);
    }
}
