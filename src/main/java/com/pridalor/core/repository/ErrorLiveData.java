package com.pridalor.core.repository;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Process-wide error channel held in the static sInstance.
 */
public final class ErrorLiveData extends LiveData<Throwable> {

    public static final Companion Companion = new Companion(null);

    private static ErrorLiveData sInstance;

    public final void postError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        m(throwable);
    }

    public static final ErrorLiveData getSInstance() {
        return sInstance;
    }

    /**
     * Replaces the shared instance, and observers attached to the previous one stay on it. Passing
     * null makes the next getInstance build a fresh one.
     */
    public static final void setSInstance(ErrorLiveData instance) {
        ErrorLiveData.sInstance = instance;
    }

    public final void clear() {
        m(null);
    }

    public static final class Companion {
        private Companion() {
        }

        // Returns the shared instance, creating it on first use
        public final ErrorLiveData getInstance() {
            // An existing instance is reused. Otherwise a new one is created and stored, so later
            // calls return the same object until setSInstance changes it.
            ErrorLiveData errorLiveData;
            if (ErrorLiveData.sInstance != null) {
                ErrorLiveData errorLiveData2 = ErrorLiveData.sInstance;
                if (errorLiveData2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sInstance");
                    errorLiveData = null;
                } else {
                    errorLiveData = errorLiveData2;
                }
            } else {
                errorLiveData = new ErrorLiveData();
            }
            ErrorLiveData.sInstance = errorLiveData;
            ErrorLiveData errorLiveData3 = ErrorLiveData.sInstance;
            if (errorLiveData3 != null) {
                return errorLiveData3;
            }
            Intrinsics.throwUninitializedPropertyAccessException("sInstance");
            return null;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
