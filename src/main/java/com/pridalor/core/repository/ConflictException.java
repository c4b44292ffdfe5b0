/*
 * Exception for HTTP 409 conflict responses, holding an optional code and description that
 * BaseException's factory takes from the parsed body. Equality and hash use both fields, and
 * either field may be null.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConflictException extends BaseException {

    private final String code;
    private final String description;

    public ConflictException(String code, String description) {
        // No null checks here. Both fields are null when the factory got no body.
        super(code, description, (DefaultConstructorMarker) null);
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
        if (!(obj instanceof ConflictException)) {
            return false;
        }
        ConflictException conflictException = (ConflictException) obj;
        if (!Intrinsics.areEqual(this.code, conflictException.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, conflictException.description);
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
        // Null fields hash as 0. For example, code "a" with no description gives 97 * 31 = 3007.
        return hashCode + descriptionHash;
    }

    @Override
    public String toString() {
        String code = this.code;
        String description = this.description;
        return "ConflictException(code=" + code + ", description=" + description + ")";
    }
}
