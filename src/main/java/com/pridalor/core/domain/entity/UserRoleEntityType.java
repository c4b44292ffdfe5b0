/*
 * Kinds of entity a user role can attach to, each with a lowercase string. Companion.toValue only
 * returns that string and has no reverse lookup.
 */
package com.pridalor.core.domain.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum UserRoleEntityType {
    GROUPS("groups"),
    EVENTS("events"),
    NONE("none");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String value;

    private UserRoleEntityType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final String toValue(UserRoleEntityType userRoleEntityType) {
            // Gives the same result as getValue on the argument, but throws on null through
            // checkNotNullParameter.
            Intrinsics.checkNotNullParameter(userRoleEntityType, "entity");
            return userRoleEntityType.getValue();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
