/*
 * Inputs to a location search, as a set of nested subclasses. They cover initializing with two
 * display flags, asking for the current location, the coordinates received, a failure to get them,
 * clearing, selecting a Location2, closing the search, and a typed query. Events without data are
 * singletons reached through INSTANCE and compared by identity; the rest compare by their fields.
 * The constructors taking an error, a location or a query reject null with an exception naming the
 * parameter.
 */
package co.pridalor.android.explore.location;

import app.explore.model.Location2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LocationEvent {
    private LocationEvent(){

    }

    /**
     * Public marker overload through which each nested subclass reaches the private constructor;
     * it is always called with null.
     */
    public LocationEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class InitializeEvent extends LocationEvent {
        private final boolean showCurrentLocationAndOnline;
        private final boolean showUseInputAsLocation;

        public InitializeEvent(boolean showCurrentLocationAndOnline, boolean showUseInputAsLocation) {
            super(null);
            this.showCurrentLocationAndOnline = showCurrentLocationAndOnline;
            this.showUseInputAsLocation = showUseInputAsLocation;
        }

        public final boolean getShowCurrentLocationAndOnline() {
            return showCurrentLocationAndOnline;
        }

        public final boolean getShowUseInputAsLocation() {
            return showUseInputAsLocation;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof InitializeEvent)) return false;
            InitializeEvent event = (InitializeEvent) o;
            if (showCurrentLocationAndOnline != event.showCurrentLocationAndOnline) return false;
            if (showUseInputAsLocation != event.showUseInputAsLocation) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Booleans hash to 1 or 0 and combine with the usual 31 multiplier. For example,
            // (true, false) gives 31, (false, true) gives 1, and (true, true) gives 32, so all
            // four combinations differ.
            int currentValue = showCurrentLocationAndOnline ? 1 : 0;
            int result = (currentValue != 0 ? 1 : currentValue) * 31;
            int useInputValue = showUseInputAsLocation ? 1 : 0;
            result += useInputValue == 0 ? useInputValue : 1;
            return result;
        }

        @Override
        public String toString() {
            return "Initialize(showCurrentLocationAndOnline=" + showCurrentLocationAndOnline
                    + ", showUseInputAsLocation=" + showUseInputAsLocation + ")";
        }
    }

    // Use current location event
    public static final class UseCurrentLocationEvent extends LocationEvent {
        /**
         * Singleton with a private constructor, so INSTANCE is the only value of this event.
         */
        public static final UseCurrentLocationEvent INSTANCE = new UseCurrentLocationEvent();

        private UseCurrentLocationEvent() {
            super(null);
        }
    }

    public static final class OnReceiveCurrentLocationEvent extends LocationEvent {
        private final double latitude;
        private final double longitude;

        public OnReceiveCurrentLocationEvent(double latitude, double longitude) {
            super(null);
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public final double getLatitude() {
            return latitude;
        }

        public final double getLongitude() {
            return longitude;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnReceiveCurrentLocationEvent)) return false;
            OnReceiveCurrentLocationEvent event = (OnReceiveCurrentLocationEvent) o;
            // Double.compare instead of == makes NaN equal to NaN and tells 0.0 from -0.0. This
            // agrees with Double.hashCode below, so equal events always hash alike.
            if (Double.compare(latitude, event.latitude) != 0) return false;
            if (Double.compare(longitude, event.longitude) != 0) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Latitude is multiplied by 31 before longitude is added, so swapping the two values
            // usually changes the hash.
            int result = Double.hashCode(latitude);
            result *= 31;
            result += Double.hashCode(longitude);
            return result;
        }

        @Override
        public String toString() {
            // The labels lat and lng differ from the field names; only this text form uses them.
            return "OnReceiveCurrentLocation(lat=" + latitude + ", lng=" + longitude + ")";
        }
    }

    public static final class OnRequestCurrentLocationFailEvent extends LocationEvent {
        private final Throwable error;

        public OnRequestCurrentLocationFailEvent(Throwable error) {
            super(null);
            // Because null is refused here, hashCode below can call error.hashCode without a null
            // check.
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnRequestCurrentLocationFailEvent)) return false;
            OnRequestCurrentLocationFailEvent event = (OnRequestCurrentLocationFailEvent) o;
            // Throwable itself does not override equals, so unless a subclass does, two failures
            // are equal only when they carry the same throwable object.
            if (!Intrinsics.areEqual(error, event.error)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return error.hashCode();
        }

        @Override
        public String toString() {
            return "OnRequestCurrentLocationFail(error=" + error + ")";
        }
    }

    // Clear current location event
    public static final class ClearLocationEvent extends LocationEvent {

        /**
         * Singleton; the event carries no data, so the one INSTANCE serves every clear.
         */
        public static final ClearLocationEvent INSTANCE = new ClearLocationEvent();

        private ClearLocationEvent() {
            super(null);
        }
    }

    public static final class OnSelectEvent extends LocationEvent {
        private final Location2 location;
        public OnSelectEvent(Location2 location) {
            super(null);
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
        }

        public final Location2 getLocation() {
            return location;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OnSelectEvent)) return false;
            OnSelectEvent event = (OnSelectEvent) o;
            if (!Intrinsics.areEqual(location, event.location)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Delegates to Location2, so two selections hash and compare alike exactly when their
            // locations do by Location2's own methods.
            return location.hashCode();
        }

        @Override
        public String toString() {
            return "OnSelect(location=" + location + ")";
        }
    }

    public static final class CloseSearchEvent extends LocationEvent {

        /**
         * Singleton; the event carries no data, so the one INSTANCE serves every close.
         */
        public static final CloseSearchEvent INSTANCE = new CloseSearchEvent();

        private CloseSearchEvent() {
            super(null);
        }
    }

    public static final class SearchEvent extends LocationEvent {
        private final String query;
        public SearchEvent(String query) {
            super(null);
            // An empty query passes this check; nothing here trims or otherwise validates the
            // text.
            Intrinsics.checkNotNullParameter(query, "query");
            this.query = query;
        }

        public final String getQuery() {
            return query;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof SearchEvent)) return false;
            SearchEvent event = (SearchEvent) o;
            if (!Intrinsics.areEqual(query, event.query)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return query.hashCode();
        }

        @Override
        public String toString() {
            return "Search(query=" + query + ")";
        }
    }
}
