/*
 * An ApiResult variant that holds a body, which may be null because nothing checks it.
 */
package app.repository;

import com.pridalor.core.repository.ApiResult;

import kotlin.jvm.internal.Intrinsics;

public final class ApiSuccessResponse<T> extends ApiResult<T> {

    private final T body;

    public ApiSuccessResponse(T t) {
        super();
        this.body = t;
    }

    public final T getBody() {
        return this.body;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiSuccessResponse)) {
            return false;
        }
        // The raw cast ignores the erased T. Two null bodies compare equal.
        return Intrinsics.areEqual(this.body, ((ApiSuccessResponse) obj).body);
    }

    public int hashCode() {
        T t = this.body;
        // A null body hashes to 0, which keeps the hash consistent with areEqual treating two
        // nulls as equal.
        if (t == null) {
            return 0;
        }
        return t.hashCode();
    }

    public String toString() {
        return "ApiSuccessResponse(body=" + this.body + ")";
    }
}
