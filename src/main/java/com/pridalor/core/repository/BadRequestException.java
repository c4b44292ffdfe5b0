/*
 * Exception for HTTP 400 responses, keeping a required code and an optional description. The
 * factory in BaseException builds it with the literal code "400". It overrides the getters with
 * its own copies of the fields and compares by both.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BadRequestException extends BaseException {

    private final String code;
    private final String description;

    public BadRequestException(String code, String description) {
        super(code, description, (DefaultConstructorMarker) null);
        // The super call runs first, so BaseException has already stored the code when a null code
        // is rejected here; the check still aborts construction.
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        this.description = description;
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
        if (!(obj instanceof BadRequestException)) {
            return false;
        }
        BadRequestException badRequestException = (BadRequestException) obj;
        if (!Intrinsics.areEqual(this.code, badRequestException.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, badRequestException.description);
    }

    @Override
    public int hashCode() {
        int hashCode = this.code.hashCode() * 31;
        String description = this.description;
        // A null description adds 0, so the hash is then just code.hashCode() * 31.
        return hashCode + (description == null ? 0 : description.hashCode());
    }

    @Override
    public String toString() {
        String code = this.code;
        String description = this.description;
        return "BadRequestException(code=" + code + ", description=" + description + ")";
    }
}
