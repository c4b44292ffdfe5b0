package com.pridalor.core.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pairs a load status with optional data and an optional Throwable kept in message.
 */
public final class Resource<T> {

    public static final Companion INSTANCE = new Companion(null);

    private final T data;

    private final Throwable message;

    private final Status status;

    /**
     * Only status is read unconditionally elsewhere in the class. data and message may be null.
     */
    public Resource(Status status, T data, Throwable message) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public final Status getStatus() {
        return this.status;
    }

    public final T getData() {
        return this.data;
    }

    public final Throwable getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        return Status.SUCCESS == this.status;
    }

    public final boolean isError() {
        return Status.ERROR == this.status;
    }

    public final boolean isLoading() {
        return Status.LOADING == this.status;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * success and loading never set message. Only error does.
         */
        public final <T> Resource<T> success(T data) {
            return new Resource<>(Status.SUCCESS, data, null);
        }

        // Bit 1 of mask selects null data
        public static Resource successDefault(Companion companion, Object data, int mask, Object ignored) {
            if ((mask & 1) != 0) {
                data = null;
            }
            return companion.success(data);
        }

        /**
         * Data may be passed beside the failure, so a caller can keep values alongside the error.
         */
        public final <T> Resource<T> error(Throwable exception, T data) {
            return new Resource<>(Status.ERROR, data, exception);
        }

        // Bits set in mask replace the matching arguments with null
        public static Resource errorDefault(Companion companion, Throwable exception, Object data, int mask, Object ignored) {
            // Mask 3 gives an ERROR resource with neither exception nor data.
            if ((mask & 1) != 0) {
                exception = null;
            }
            if ((mask & 2) != 0) {
                data = null;
            }
            return companion.error(exception, data);
        }

        public final <T> Resource<T> loading(T data) {
            return new Resource<>(Status.LOADING, data, null);
        }

        // Bit 1 of mask selects null data
        public static Resource loadingDefault(Companion companion, Object data, int mask, Object ignored) {
            if ((mask & 1) != 0) {
                data = null;
            }
            return companion.loading(data);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // Instances are never considered equal
    @Override
    public boolean equals(Object other) {
        return false;
    }

    @Override
    public int hashCode() {
        // status contributes its enum hash, which is identity-based and can differ between runs,
        // so this value must not be persisted.
        int result = this.status.hashCode();
        T currentData = this.data;
        Throwable currentMessage = this.message;
        return (((result * 31) + (currentData == null ? 0 : currentData.hashCode())) * 31) + (currentMessage != null ? currentMessage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", message=" + this.message + ')';
    }
}
