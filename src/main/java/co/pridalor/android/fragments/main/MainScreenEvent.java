/*
 * Closed set of one-off events the main screen emits: open a user profile by id, navigate back,
 * navigate home, dismiss and show an error. The base constructor is private, so only the nested
 * classes extend it. Events without data are singletons held in INSTANCE. OpenUserProfile compares
 * by its id value and ShowError compares by its Throwable.
 */
package co.pridalor.android.fragments.main;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class MainScreenEvent {

    public static final class OpenUserProfile extends MainScreenEvent {
        private final long userId;

        public OpenUserProfile(long userId) {
            super((DefaultConstructorMarker) null);
            this.userId = userId;
        }

        public final long getUserId() {
            return this.userId;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OpenUserProfile)) {
                return false;
            }
            // The ids are compared by value, so two events for the same user are equal.
            return this.userId == ((OpenUserProfile) obj).userId;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits as value XOR value>>>32, e.g. ids 1 and 1L<<32 both
            // hash to 1; equals still tells them apart.
            return Long.hashCode(this.userId);
        }

        @Override
        public String toString() {
            return "OpenUserProfile(userId=" + this.userId + ")";
        }
    }

    private MainScreenEvent() {
    }

    public MainScreenEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class OnNavigateBackEvent extends MainScreenEvent {
        /**
         * No equals override, so equality is identity; INSTANCE is the only value.
         */
        public static final OnNavigateBackEvent INSTANCE = new OnNavigateBackEvent();

        private OnNavigateBackEvent() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class OnNavigateHomeEvent extends MainScreenEvent {
        public static final OnNavigateHomeEvent INSTANCE = new OnNavigateHomeEvent();

        private OnNavigateHomeEvent() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class OnDismissEvent extends MainScreenEvent {
        public static final OnDismissEvent INSTANCE = new OnDismissEvent();

        private OnDismissEvent() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class ShowError extends MainScreenEvent {
        private final Throwable error;

        public ShowError(Throwable error) {
            super((DefaultConstructorMarker) null);
            // Rejects a null error, so getError, hashCode and toString never see null.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowError)) {
                return false;
            }
            // Falls through to Throwable.equals, which is identity, so two separately created
            // exceptions with the same message are not equal.
            return Intrinsics.areEqual((Object) this.error, (Object) ((ShowError) obj).error);
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return "ShowError(error=" + this.error + ")";
        }
    }
}
