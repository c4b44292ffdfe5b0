/*
 * Defines the one-off outcomes the add-people feature emits: a request to open a profile for a
 * given id, or an error to show. Both follow the pattern of the actions, immutable values built
 * through a null marker constructor, with equals, hashCode and toString driven by their single
 * field.
 */
package co.pridalor.android.features.people.add;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AddPeopleEffect {
    private AddPeopleEffect() {
    }

    public AddPeopleEffect(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NavigateToUserProfile extends AddPeopleEffect {
        private final long userId;

        public NavigateToUserProfile(long userId) {
            super(null);
            this.userId = userId;
        }

        public final long getUserId() {
            return this.userId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToUserProfile)) {
                return false;
            }
            return this.userId == ((NavigateToUserProfile) other).userId;
        }

        public int hashCode() {
            return Long.hashCode(this.userId);
        }

        public String toString() {
            long userId = this.userId;
            return "NavigateToUserProfile(userId=" + userId + ")";
        }
    }

    public static final class ShowError extends AddPeopleEffect {
        private final Throwable error;

        /**
         * The error must be non-null; it is kept as given and returned unchanged by getError.
         */
        public ShowError(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowError)) {
                return false;
            }
            // Throwable does not override equals, so unless the error's own class does, two
            // ShowError values are equal only when they wrap the very same Throwable object.
            return Intrinsics.areEqual(this.error, ((ShowError) other).error);
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            Throwable error = this.error;
            return "ShowError(error=" + error + ")";
        }
    }
}
