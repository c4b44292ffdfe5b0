/*
 * Exception for content the server rejected as an inappropriate image. BaseException's factory
 * recognises it when an unmatched status code comes with exactly that description. CHECKER holds
 * the matching rule and is consulted before any exception is created. The exception reports itself
 * as retryable and compares by code and description.
 */
package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class InappropriateContentException extends BaseException {
    /**
     * Single checker built through the marker constructor; the factory calls it via this field.
     */
    public static final InappropriateContentChecker CHECKER = new InappropriateContentChecker((DefaultConstructorMarker) null);

    private final String code;
    private final String description;

    public static final class InappropriateContentChecker {

        private InappropriateContentChecker() {
        }

        public final boolean isInappropriateImage(String description) {
            // Exact, case-sensitive match. A null description, or any other wording including
            // extra spaces, returns false, and the factory then builds UnknownException.
            return Intrinsics.areEqual(description, "Inappropriate image detected");
        }

        public InappropriateContentChecker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public InappropriateContentException(String code, String description) {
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
        if (!(obj instanceof InappropriateContentException)) {
            return false;
        }
        InappropriateContentException inappropriateContentException = (InappropriateContentException) obj;
        if (!Intrinsics.areEqual(this.code, inappropriateContentException.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, inappropriateContentException.description);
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
        return "InappropriateContentException(code=" + code + ", description=" + description + ")";
    }
}
