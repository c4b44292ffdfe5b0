/*
 * Exception for HTTP 500 responses, built by BaseException's factory with the parsed code and
 * description. It keeps its own copies of both values, allows either to be null and compares by
 * both.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InternalException extends BaseException {

    private final String code;
    private final String description;

    // Bit 1 of mask defaults the code to null
    public InternalException(String code, String description, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 1 with code "E" and description "x" yields a null code and "x"; the
        // description is passed through whatever the mask.
        this((mask & 1) != 0 ? null : code, description);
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
        if (!(obj instanceof InternalException)) {
            return false;
        }
        InternalException internalException = (InternalException) obj;
        if (!Intrinsics.areEqual(this.code, internalException.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, internalException.description);
    }

    @Override
    public int hashCode() {
        String code = this.code;
        int descriptionHash = 0;
        int hashCode = (code == null ? 0 : code.hashCode()) * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        // Null fields contribute 0, so with both null the hash is 0.
        return hashCode + descriptionHash;
    }

    @Override
    public String toString() {
        String code = this.code;
        String description = this.description;
        return "InternalException(code=" + code + ", description=" + description + ")";
    }

    public InternalException(String code, String description) {
        // No null checks here; either value may be null, for example when the response had no
        // body.
        super(code, description, (DefaultConstructorMarker) null);
        this.code = code;
        this.description = description;
    }
}
