/*
 * Models a permission failure that reports itself as retryable, holding an optional code and
 * description that are also passed to BaseException. The companion builds instances with the code
 * fixed at "403", and equality, hashing and the text form depend only on the code and description
 * pair.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionException extends BaseException {

    public static final Companion Companion = new Companion(null);

    private final String code;

    private final String description;

    public PermissionException(String code, String description) {
        super(code, description, null);
        this.code = code;
        this.description = description;
    }

    /**
     * Overrides the base check and answers true for every instance, whatever its code or
     * description.
     */
    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermissionException)) {
            return false;
        }
        PermissionException permissionException = (PermissionException) obj;
        if (!Intrinsics.areEqual(this.code, permissionException.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, permissionException.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Nulls contribute 0, matching equals, which compares both fields with null-safe Kotlin
        // equality.
        return ((this.code == null ? 0 : this.code.hashCode()) * 31) + (this.description != null ? this.description.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PermissionException(code=" + this.code + ", description=" + this.description + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * createDefault also goes through here, so the companion's instances always have code
         * "403"; the description may be null.
         */
        public final PermissionException create(String description) {
            return new PermissionException("403", description);
        }

        // Bit 1 of mask selects a null description
        public static PermissionException createDefault(Companion companion, String description, int mask, Object ignored) {
            // Example: a mask of 1 discards "x" and yields code "403" with a null description; a
            // mask of 0 keeps "x".
            if ((mask & 1) != 0) {
                description = null;
            }
            return companion.create(description);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
