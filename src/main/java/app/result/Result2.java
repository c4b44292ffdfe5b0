/*
 * Holds either a non-null value in Success or a Throwable in Error, both immutable with equality
 * on their single field. getOrThrow unwraps a Success or rethrows an Error's reason, and any other
 * subclass ends in NoWhenBranchMatchedException.
 */
package app.result;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Result2<T> {

    public static final class Success<T> extends Result2<T> {
        private final T data;

        public Success(T data) {
            super(null);
            // Null data is rejected here, so getOrThrow on a Success never returns null.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Success)) {
                return false;
            }
            Success success = (Success) other;
            if (!Intrinsics.areEqual(this.data, success.data)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.data.hashCode();
        }

        @Override
        public String toString() {
            return "Success(data=" + this.data + ")";
        }
    }

    /**
     * Error extends the raw Result2, so it can be used where a Result2 of any element type is
     * expected, through an unchecked conversion.
     */
    public static final class Error extends Result2 {
        private final Throwable reason;

        public Error(Throwable reason) {
            super(null);
            Intrinsics.checkNotNullParameter(reason, "reason");
            this.reason = reason;
        }

        public final Throwable getReason() {
            return this.reason;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            Error error = (Error) other;
            if (!Intrinsics.areEqual(this.reason, error.reason)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.reason.hashCode();
        }

        @Override
        public String toString() {
            return "Error(reason=" + this.reason + ")";
        }
    }

    private Result2() {
    }

    /**
     * The public constructor only delegates to the private one; both nested classes call it with
     * null.
     */
    public Result2(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Success is tested before Error, and an Error's reason is thrown unchanged, so its type and
     * stack trace reach the caller.
     */
    public final T getOrThrow() throws Throwable {
        if (this instanceof Success) {
            return (T) ((Success) this).getData();
        }
        if (this instanceof Error) {
            throw ((Error) this).getReason();
        }
        // Reached only by a subclass that is neither Success nor Error, which the public marker
        // constructor allows.
        throw new NoWhenBranchMatchedException();
    }
}
