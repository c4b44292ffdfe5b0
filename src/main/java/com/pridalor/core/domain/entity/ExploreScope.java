/*
 * Maps the four explore scopes to lowercase strings and back. getValue gives a constant's string.
 * The Companion's fromValue, which the static fromValue also reaches, checks the constants in a
 * fixed order and returns the first whose string equals the input.
 */
package com.pridalor.core.domain.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ExploreScope {
    EVENTS("events"),
    GROUPS("groups"),
    USERS("users"),
    CHATS("chats");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String value;

    ExploreScope(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /** Companion.fromValue for Kotlin callers, which read ExploreScope.Companion as the nested class. */
    public static ExploreScope fromValue(String str) {
        return Companion.fromValue(str);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns null instead of throwing when nothing matches. That covers a null argument,
         * because Intrinsics.areEqual is null-safe, and a string differing only in case, such as
         * "Groups".
         */
        public final ExploreScope fromValue(String str) {
            if (Intrinsics.areEqual(str, ExploreScope.GROUPS.getValue())) {
                return ExploreScope.GROUPS;
            }
            if (Intrinsics.areEqual(str, ExploreScope.EVENTS.getValue())) {
                return ExploreScope.EVENTS;
            }
            if (Intrinsics.areEqual(str, ExploreScope.USERS.getValue())) {
                return ExploreScope.USERS;
            }
            if (Intrinsics.areEqual(str, ExploreScope.CHATS.getValue())) {
                return ExploreScope.CHATS;
            }
            return null;
        }
    }
}
