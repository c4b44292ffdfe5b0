package com.pridalor.core.repository

/**
 * Pairs a load status with optional data and an optional Throwable kept in message.
 */
class Resource<T>(val status: Status, val data: T?, val message: Throwable?) {

    fun isSuccess(): Boolean = Status.SUCCESS == status

    fun isError(): Boolean = Status.ERROR == status

    fun isLoading(): Boolean = Status.LOADING == status

    companion object {
        /**
         * success and loading never set message. Only error does.
         */
        fun <T> success(data: T? = null): Resource<T> = Resource(Status.SUCCESS, data, null)

        /**
         * Data may be passed beside the failure, so a caller can keep values alongside the error.
         */
        fun <T> error(exception: Throwable? = null, data: T? = null): Resource<T> = Resource(Status.ERROR, data, exception)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null)
    }

    // Instances are never considered equal
    override fun equals(other: Any?): Boolean = false

    // status contributes its enum hash, which is identity-based and can differ between runs, so
    // this value must not be persisted.
    override fun hashCode(): Int = (status.hashCode() * 31 + (data?.hashCode() ?: 0)) * 31 + (message?.hashCode() ?: 0)

    override fun toString(): String = "Resource(status=$status, data=$data, message=$message)"
}
