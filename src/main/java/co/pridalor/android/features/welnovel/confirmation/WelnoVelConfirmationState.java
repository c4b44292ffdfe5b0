/*
 * Two screen states, Content and Error, and a mapping from them to MultiStateLayout states that
 * pick the displayed layout. toMultiState builds a new State on each call. Content maps to the
 * content layout and any Error to the error layout. Content is a shared instance, while Error
 * wraps an optional Throwable.
 */
package co.pridalor.android.features.welnovel.confirmation;

import com.pridalor.ui.widget.multistatelayout.MultiStateLayout;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class WelnoVelConfirmationState {

    private WelnoVelConfirmationState() { }

    /**
     * Ignores the marker and forwards to the private constructor.
     */
    public WelnoVelConfirmationState(DefaultConstructorMarker marker) {
        this();
    }

    public final MultiStateLayout.State toMultiState() {
        // Content has no equals override, so this matches only the shared Content.instance.
        if (Intrinsics.areEqual(this, Content.instance)) return new MultiStateLayout.State(MultiStateLayout.MultiLayoutState.ContentState.INSTANCE);
        // Every Error maps the same way, whatever throwable it holds, including null.
        if (this instanceof Error) return new MultiStateLayout.State(MultiStateLayout.MultiLayoutState.ErrorState.INSTANCE);
        // Reached by any other subclass of this class, which the public marker constructor allows.
        throw new NoWhenBranchMatchedException();
    }

    public static final class Content extends WelnoVelConfirmationState {

        public static final Content instance = new Content();

        private Content() {
            super(null);
        }
    }

    public static final class Error extends WelnoVelConfirmationState {

        private final Throwable throwable;

        /**
         * The throwable may be null; nothing here checks it.
         */
        public Error(Throwable throwable) {
            super(null);
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error other = (Error) o;
            // Null-safe, so two Errors with null throwables are equal. Throwable does not override
            // equals, so otherwise two Errors match only when they hold the same exception object,
            // unless the exception's class defines equals.
            return Intrinsics.areEqual(this.throwable, other.throwable);
        }

        @Override
        public int hashCode() {
            // Null gives 0, matching equals treating two nulls as equal.
            return this.throwable == null ? 0 : this.throwable.hashCode();
        }

        @Override
        public String toString() {
            return "Error(throwable=" + this.throwable + ")";
        }
    }
}
