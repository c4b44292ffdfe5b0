/*
 * Outcome of an operation as one of three states: loading, success, or error. Loading and success
 * are shared singletons with no data, while error wraps the Throwable that caused it.
 */
package com.pridalor.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class InvokeResult {
    
    private InvokeResult() {}

    public InvokeResult(DefaultConstructorMarker marker) {
        this();
    }
    
    /** Loading state. */
    public static final class InvokeLoading extends InvokeResult {
        public static final InvokeLoading INSTANCE = new InvokeLoading();
        
        private InvokeLoading() {
            super(null);
        }
    }
    
    /** Success state. */
    public static final class InvokeSuccess extends InvokeResult {
        public static final InvokeSuccess INSTANCE = new InvokeSuccess();
        
        private InvokeSuccess() {
            super(null);
        }
    }
    
    /** Error state. */
    public static final class InvokeError extends InvokeResult {
        private final Throwable throwable;
        
        /**
         * The throwable must be non-null, so getThrowable, hashCode and toString can use it
         * without checks.
         */
        public InvokeError(Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }
        
        public final Throwable getThrowable() {
            return this.throwable;
        }
        
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof InvokeError)) return false;
            InvokeError other = (InvokeError) o;
            // Throwable does not override equals, so unless the concrete exception class does, two
            // errors are equal only when they hold the very same Throwable object.
            if (!Intrinsics.areEqual(this.throwable, other.throwable)) return false;
            return true;
        }
        
        @Override
        public int hashCode() {
            return this.throwable.hashCode();
        }
        
        @Override
        public String toString() {
            return "InvokeError(throwable=" + this.throwable + ")";
        }
    }
}
