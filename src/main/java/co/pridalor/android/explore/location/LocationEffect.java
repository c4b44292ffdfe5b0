/*
 * One-off signals from the location search to its screen, as a set of nested subclasses: close,
 * optionally carrying LocationParameters, navigate back, and show or hide the keyboard. Types
 * without data are singletons reached through INSTANCE and compared by identity. CloseEffect
 * compares by its parameters.
 */
package co.pridalor.android.explore.location;

import co.pridalor.android.explore.location.parameters.LocationParameters;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationEffect {
    private LocationEffect() {

    }

    public LocationEffect(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class CloseEffect extends LocationEffect {
        /**
         * May be null; equals and hashCode below handle that case.
         */
        private final LocationParameters locationParameters;
        public CloseEffect(LocationParameters locationParameters) {
            super(null);
            this.locationParameters = locationParameters;
        }

        /**
         * Defaulting constructor: with bit 1 of mask set, the parameters become null whatever was
         * passed. The no-argument constructor uses this to build a close carrying no parameters.
         */
        public CloseEffect(LocationParameters parameters,
                           int mask,
                           DefaultConstructorMarker marker) {
            this(((mask & 1) != 0) ? null : parameters);
        }

        public CloseEffect() {
            this(null, 1, null);
        }

        public final LocationParameters getLocationParameters() {
            return locationParameters;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CloseEffect)) return false;
            CloseEffect effect = (CloseEffect) o;
            if (!Intrinsics.areEqual(locationParameters, effect.locationParameters)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Null parameters hash to 0, so a CloseEffect without parameters still has a stable
            // hash.
            return locationParameters == null ? 0 : locationParameters.hashCode();
        }

        @Override
        public String toString() {
            return "Close(locationParameters=" + locationParameters + ")";
        }
    }

    public static final class NavigateBackEffect extends LocationEffect {

        public static final NavigateBackEffect INSTANCE = new NavigateBackEffect();
        private NavigateBackEffect() {
            super(null);
        }
    }

    // Show Keyboard
    public static final class ShowKeyboardEffect extends LocationEffect {
        public static final ShowKeyboardEffect INSTANCE = new ShowKeyboardEffect();

        private ShowKeyboardEffect() {
            super(null);
        }
    }

    // Hide Keyboard
    public static final class HideKeyboardEffect extends LocationEffect {
        public static final HideKeyboardEffect INSTANCE = new HideKeyboardEffect();

        private HideKeyboardEffect() {
            super(null);
        }
    }
}
