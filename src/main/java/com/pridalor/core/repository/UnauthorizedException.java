/*
 * Models an unauthorized failure as a value with an optional code and description, both also
 * handed to BaseException. Its defaulting constructor fills in code "401", and equality, hashing
 * and the text form depend only on the code and description pair.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnauthorizedException extends BaseException {

    private final String code;

    private final String description;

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
        if (!(obj instanceof UnauthorizedException)) {
            return false;
        }
        UnauthorizedException unauthorizedException = (UnauthorizedException) obj;
        if (!Intrinsics.areEqual(this.code, unauthorizedException.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, unauthorizedException.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields contribute 0, so two instances that are equal by code and description always
        // share a hash.
        return ((this.code == null ? 0 : this.code.hashCode()) * 31) + (this.description != null ? this.description.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UnauthorizedException(code=" + this.code + ", description=" + this.description + ')';
    }

    public UnauthorizedException(String code, String description) {
        super(code, description, null);
        this.code = code;
        this.description = description;
    }

    // Bits set in mask select the defaults: "401" for the code, null for the description
    public UnauthorizedException(String code, String description, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Worked example: the no-argument constructor passes mask 3, giving code "401" and a null
        // description; mask 2 alone keeps the given code but drops the description.
        this((mask & 1) != 0 ? "401" : code, (mask & 2) != 0 ? null : description);
    }

    public UnauthorizedException() {
        this(null, null, 3, null);
    }
}
