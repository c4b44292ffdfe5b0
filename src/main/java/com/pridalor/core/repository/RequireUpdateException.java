/*
 * Signals that an update is required, carrying a non-null state string and an optional
 * description; a null code is passed to BaseException. isCompleted tests the state, and equality,
 * hashing and the text form use the state and description.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequireUpdateException extends BaseException {

    public static final Companion Companion = new Companion(null);

    private final String state;

    private final String description;

    @Override
    public String getDescription() {
        return this.description;
    }

    public final boolean isCompleted() {
        // True only for the exact, case-sensitive state "completed"; any other state, such as
        // "Completed", gives false.
        return Intrinsics.areEqual(this.state, "completed");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequireUpdateException)) {
            return false;
        }
        RequireUpdateException requireUpdateException = (RequireUpdateException) obj;
        if (!Intrinsics.areEqual(this.state, requireUpdateException.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, requireUpdateException.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // No null check is needed here because the constructor rejects a null state before storing
        // it.
        int result = this.state.hashCode();
        return (result * 31) + (this.description != null ? this.description.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RequireUpdateException(state=" + this.state + ", description=" + this.description + ')';
    }

    public RequireUpdateException(String state, String description) {
        super(null, description, null);
        // Throws before any field is set if state is null, which lets hashCode call
        // state.hashCode() directly.
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.description = description;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
