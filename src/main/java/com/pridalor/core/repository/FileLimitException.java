/*
 * Exception for a file limit error that reports itself as retryable. Built with no arguments, its
 * code defaults to "413" and its description to null. The mask constructor applies those defaults
 * and delegates to the two-argument constructor, which passes both values to BaseException.
 * Equality and hash use code and description.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FileLimitException extends BaseException {

    private final String code;
    private final String description;

    // Bit 1 of mask defaults the code to "413", bit 2 the description to null
    public FileLimitException(String code, String description, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // For example, mask 1 with description "big" gives code "413" and description "big", while
        // mask 0 keeps both arguments as given.
        this((mask & 1) != 0 ? "413" : code, (mask & 2) != 0 ? null : description);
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
        if (!(obj instanceof FileLimitException)) {
            return false;
        }
        FileLimitException fileLimitException = (FileLimitException) obj;
        if (!Intrinsics.areEqual(this.code, fileLimitException.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, fileLimitException.description);
    }

    @Override
    public int hashCode() {
        String code = this.code;
        int descriptionHash = 0;
        // A null code or description contributes 0 to the hash.
        int hashCode = (code == null ? 0 : code.hashCode()) * 31;
        String description = this.description;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return hashCode + descriptionHash;
    }

    @Override
    public boolean isRetryable() {
        return true;
    }

    @Override
    public String toString() {
        String code = this.code;
        String description = this.description;
        return "FileLimitException(code=" + code + ", description=" + description + ")";
    }

    public FileLimitException(String code, String description) {
        super(code, description, (DefaultConstructorMarker) null);
        this.code = code;
        this.description = description;
    }

    public FileLimitException() {
        // Mask 3 sets both bits, giving code "413" and a null description; the null arguments
        // passed here are ignored.
        this((String) null, (String) null, 3, (DefaultConstructorMarker) null);
    }
}
