/*
 * Models a not-found failure as a value carrying an optional code and description, which are also
 * handed to BaseException. Equality, hashing and the text form use only those two fields, so two
 * instances with the same pair compare equal whatever their stack traces.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotFoundException extends BaseException {

    private final String code;

    private final String description;

    public NotFoundException(String code, String description) {
        super(code, description, null);
        this.code = code;
        this.description = description;
    }

    // Bits set in mask select the defaults: "404" for the code, null for the description
    public NotFoundException(String code, String description, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Worked example: the no-argument constructor passes mask 3, so both bits are set and the
        // result is code "404" with a null description; mask 1 alone keeps the given description.
        this((mask & 1) != 0 ? "404" : code, (mask & 2) != 0 ? null : description);
    }

    public NotFoundException() {
        this(null, null, 3, null);
    }

    @Override // com.pridalor.core.repository.BaseException
    public String getCode() {
        return this.code;
    }

    @Override // com.pridalor.core.repository.BaseException
    public String getDescription() {
        return this.description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotFoundException)) {
            return false;
        }
        NotFoundException notFoundException = (NotFoundException) obj;
        if (!Intrinsics.areEqual(this.code, notFoundException.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, notFoundException.description)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so new NotFoundException() hashes to 31 times the hash of "404".
        return ((this.code == null ? 0 : this.code.hashCode()) * 31) + (this.description != null ? this.description.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NotFoundException(code=" + this.code + ", description=" + this.description + ')';
    }
}
