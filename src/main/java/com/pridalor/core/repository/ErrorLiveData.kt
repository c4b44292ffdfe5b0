package com.pridalor.core.repository

import androidx.lifecycle.LiveData

/**
 * Process-wide error channel held in the static sInstance.
 */
class ErrorLiveData : LiveData<Throwable?>() {

    fun postError(throwable: Throwable) {
        postValue(throwable)
    }

    fun clear() {
        postValue(null)
    }

    companion object {
        /**
         * Replaces the shared instance, and observers attached to the previous one stay on it.
         * Setting null makes the next read of instance build a fresh one.
         */
        @JvmStatic
        var sInstance: ErrorLiveData? = null

        /** The shared instance, created on first use. */
        val instance: ErrorLiveData
            get() = sInstance ?: ErrorLiveData().also { sInstance = it }
    }
}
