/*
 * Defines events that report a changed grant state for one of three permissions: contacts,
 * location or notifications. Each event holds a single boolean, and its equality, hash and text
 * form depend on that flag alone. Two events of the same kind with the same flag are therefore
 * equal, while events of different kinds never are, because equals tests the exact subclass. The
 * private base constructor limits subclasses to the nested ones.
 */
package co.pridalor.android.features.onboarding.permission;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PermissionChangeEvent {
    private PermissionChangeEvent() {
    }

    /**
     * The marker argument is ignored; subclasses call this with null to reach the private
     * constructor.
     */
    public PermissionChangeEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Sent when the contacts permission changes; isGranted holds the new state.
     */
    public static final class ContactPermissionChanged extends PermissionChangeEvent {

        private final boolean isGranted;

        public ContactPermissionChanged(boolean isGranted) {
            super(null);
            this.isGranted = isGranted;
        }

        public final boolean isGranted() {
            return this.isGranted;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ContactPermissionChanged)) {
                return false;
            }
            ContactPermissionChanged contactPermissionChanged = (ContactPermissionChanged) other;
            // Both operands of the OR are the same test, so the result is true exactly when the
            // two flags match.
            return this.isGranted == contactPermissionChanged.isGranted || this.isGranted == contactPermissionChanged.isGranted;
        }

        /**
         * Both branches give 0 for false and 1 for true, which matches equals: equal flags give
         * equal hashes.
         */
        public int hashCode() {
            boolean granted = this.isGranted;
            if (!granted) {
                return granted ? 1 : 0;
            }
            return 1;
        }

        public String toString() {
            return "ContactPermissionChanged(isGranted=" + this.isGranted + ')';
        }
    }

    /**
     * Same shape as the contacts event, for the location permission.
     */
    public static final class LocationPermissionChanged extends PermissionChangeEvent {

        private final boolean isGranted;

        public LocationPermissionChanged(boolean isGranted) {
            super(null);
            this.isGranted = isGranted;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LocationPermissionChanged)) {
                return false;
            }
            LocationPermissionChanged locationPermissionChanged = (LocationPermissionChanged) other;
            return this.isGranted == locationPermissionChanged.isGranted || this.isGranted == locationPermissionChanged.isGranted;
        }

        /**
         * Gives 0 when the flag is false and 1 when it is true.
         */
        public int hashCode() {
            boolean granted = this.isGranted;
            if (!granted) {
                return granted ? 1 : 0;
            }
            return 1;
        }

        public String toString() {
            return "LocationPermissionChanged(isGranted=" + this.isGranted + ')';
        }
    }

    /**
     * Same shape as the contacts event, for the notification permission.
     */
    public static final class NotificationPermissionChanged extends PermissionChangeEvent {

        private final boolean isGranted;

        public NotificationPermissionChanged(boolean isGranted) {
            super(null);
            this.isGranted = isGranted;
        }

        public final boolean isGranted() {
            return this.isGranted;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NotificationPermissionChanged)) {
                return false;
            }
            NotificationPermissionChanged notificationPermissionChanged = (NotificationPermissionChanged) other;
            return this.isGranted == notificationPermissionChanged.isGranted || this.isGranted == notificationPermissionChanged.isGranted;
        }

        /**
         * Gives 0 for a false flag and 1 for a true one, so a granted event hashes to 1.
         */
        public int hashCode() {
            boolean granted = this.isGranted;
            if (!granted) {
                return granted ? 1 : 0;
            }
            return 1;
        }

        public String toString() {
            return "NotificationPermissionChanged(isGranted=" + this.isGranted + ')';
        }
    }
}
