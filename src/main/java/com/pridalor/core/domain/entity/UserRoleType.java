/*
 * User roles paired with their strings, with NONE using the empty string. The Companion converts
 * in both directions: fromValue from string to constant, toValue from constant to string.
 */
package com.pridalor.core.domain.entity;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserRoleType {
    MODERATOR("moderator"),
    OWNER("owner"),
    HOST("host"),
    NONE("");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String value;

    private UserRoleType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final UserRoleType fromValue(String str) {
            Intrinsics.checkNotNullParameter(str, "role");
            // Linear scan in declaration order with an exact, case-sensitive match, so "" finds
            // NONE and "Owner" finds nothing.
            for (UserRoleType userRoleType : UserRoleType.values()) {
                if (Intrinsics.areEqual((Object) userRoleType.getValue(), (Object) str)) {
                    return userRoleType;
                }
            }
            // A string that matches no role throws NoSuchElementException rather than falling back
            // to NONE.
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        public final String toValue(UserRoleType userRoleType) {
            Intrinsics.checkNotNullParameter(userRoleType, "role");
            return userRoleType.getValue();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
