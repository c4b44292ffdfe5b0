/*
 * An ApiResult variant that holds a non-null Throwable. Equality and hash both come from that
 * Throwable.
 */
package app.repository;

import com.pridalor.core.repository.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorResponse<T> extends ApiResult<T> {

    private final Throwable error;

    public ApiErrorResponse(Throwable error) {
        super();
        Intrinsics.checkNotNullParameter(error, "error");
        this.error = error;
    }

    public final Throwable getError() {
        return this.error;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiErrorResponse)) {
            return false;
        }
        // The raw cast ignores the erased type parameter, so two responses with different T but
        // the same error compare equal. Throwable equality is by identity unless the class
        // overrides it.
        return Intrinsics.areEqual(this.error, ((ApiErrorResponse) obj).error);
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "ApiErrorResponse(error=" + this.error + ")";
    }
}
