/*
 * Models a failure of unknown kind as a value with an optional code and description, both also
 * passed to BaseException. Its defaulting constructor uses null for both fields rather than a
 * fixed code, and equality, hashing and the text form depend only on that pair.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UnknownException extends BaseException {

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
        if (!(obj instanceof UnknownException)) {
            return false;
        }
        UnknownException unknownException = (UnknownException) obj;
        if (!Intrinsics.areEqual(this.code, unknownException.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, unknownException.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equal to 0 for the no-argument instance, since both null fields contribute 0.
        return ((this.code == null ? 0 : this.code.hashCode()) * 31) + (this.description != null ? this.description.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UnknownException(code=" + this.code + ", description=" + this.description + ')';
    }

    public UnknownException(String code, String description) {
        super(code, description, null);
        this.code = code;
        this.description = description;
    }

    // Bits set in mask replace the matching arguments with null
    public UnknownException(String code, String description, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Worked example: the no-argument constructor passes mask 3, so both fields end up null
        // and toString gives "UnknownException(code=null, description=null)".
        this((mask & 1) != 0 ? null : code, (mask & 2) != 0 ? null : description);
    }

    public UnknownException() {
        this(null, null, 3, null);
    }
}
