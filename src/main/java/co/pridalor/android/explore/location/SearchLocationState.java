/*
 * Immutable snapshot of a location search: the typed query, the selected Location2, the list of
 * result rows, and two display flags. A change means building a new instance through copy or
 * copy$default, whose mask bits say which fields to keep. The shared EMPTY instance is reached
 * through getEmpty or Companion.getEmpty. It has no query or selection, and its list holds a
 * current-location entry followed by an online entry.
 */
package co.pridalor.android.explore.location;

import java.util.List;

import app.social.DataItem;
import app.explore.model.Location2;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchLocationState {
    private final String query;
    private final Location2 selectedLocation;
    private final List<DataItem> searchResults;
    private final boolean showCurrentLocationAndOnline;
    private final boolean showUseInputAsLocation;

    // Mask 27 leaves query and location null, shows current location and online, hides "use input".
    private static final SearchLocationState EMPTY = new SearchLocationState(
            null,
            null,
            CollectionsKt.listOf(new Location2[]{Location2.FACTORY.createCurrent(null), Location2.FACTORY.createOnline()}),
            false,
            false,
            27,
            null);

    public static final Companion Companion = new Companion(null);

    public SearchLocationState(String query,
                               Location2 selectedLocation,
                               List<? extends DataItem> searchResults,
                               boolean showCurrentLocationAndOnline,
                               boolean showUseInputAsLocation) {
        // Only the list is checked for null; query and selection may be null, as they are in
        // EMPTY.
        Intrinsics.checkNotNullParameter(searchResults, "searchResults");
        this.query = query;
        this.selectedLocation = selectedLocation;
        // The list is stored as given, not copied, so later changes made through the caller's
        // reference show up in this state. The cast only changes the declared element type.
        this.searchResults = (List<DataItem>) searchResults;
        this.showCurrentLocationAndOnline = showCurrentLocationAndOnline;
        this.showUseInputAsLocation = showUseInputAsLocation;
    }

    public SearchLocationState(String query, Location2 selectedLocation, List list,
                               boolean showCurrentLocationAndOnline, boolean showUseInputAsLocation,
                               int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2, 8 and 16 default the query to null, the selection to null, the
        // current-location flag to true and the use-input flag to false. No bit covers the list,
        // which is always used as passed.
        this((mask & 1) != 0 ? null : query,
                (mask & 2) != 0 ? null : selectedLocation,
                list,
                ((mask & 8) != 0) ? true : showCurrentLocationAndOnline,
                ((mask & 16) != 0) ? false : showUseInputAsLocation);
    }

    /**
     * Returns the same shared instance on every call; no new state is built.
     */
    public static final SearchLocationState getEmpty() {
        return EMPTY;
    }

    public static SearchLocationState copy$default(
            SearchLocationState searchLocationState, String query, Location2 selectedLocation, List searchResults,
            boolean showCurrentLocationAndOnline, boolean showUseInputAsLocation, int mask, Object obj) {
        // Each set bit keeps this state's own value in place of the argument: 1 for query, 2 for
        // selection, 4 for results, 8 for the current-location flag and 16 for the use-input flag.
        // For example, mask 27 keeps everything but the results, so only the passed list changes.
        return searchLocationState.copy((mask & 1) != 0 ?
                        searchLocationState.query : query, (mask & 2) != 0 ?
                        searchLocationState.selectedLocation : selectedLocation, (mask & 4) != 0 ?
                        searchLocationState.searchResults : searchResults, (mask & 8) != 0 ?
                        searchLocationState.showCurrentLocationAndOnline : showCurrentLocationAndOnline, (mask & 16) != 0 ?
                        searchLocationState.showUseInputAsLocation : showUseInputAsLocation);
    }

    public final SearchLocationState copy(String query, Location2 location, List<? extends DataItem> searchResults,
                                          boolean showCurrentLocationAndOnline, boolean showUseInputAsLocation) {
        Intrinsics.checkNotNullParameter(searchResults, "searchResults");
        return new SearchLocationState(query, location, searchResults, showCurrentLocationAndOnline, showUseInputAsLocation);
    }

    public final String getQuery() {
        return this.query;
    }

    public final List<DataItem> getSearchResults() {
        return this.searchResults;
    }

    /**
     * Compares all five fields, with the results compared element by element through List.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchLocationState)) {
            return false;
        }
        SearchLocationState searchLocationState = (SearchLocationState) obj;
        if (!Intrinsics.areEqual(this.query, searchLocationState.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedLocation, searchLocationState.selectedLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResults, searchLocationState.searchResults)) {
            return false;
        }
        if (this.showCurrentLocationAndOnline != searchLocationState.showCurrentLocationAndOnline) {
            return false;
        }
        return this.showUseInputAsLocation == searchLocationState.showUseInputAsLocation;
    }

    public final Location2 getSelectedLocation() {
        return this.selectedLocation;
    }

    public final boolean getShowCurrentLocationAndOnline() {
        return this.showCurrentLocationAndOnline;
    }

    public final boolean getShowUseInputAsLocation() {
        return this.showUseInputAsLocation;
    }

    public int hashCode() {
        // Uses a 31-multiplier chain with null as 0 and booleans as 1 or 0. For example, a null
        // query, a null selection, an empty list (hash 1) and both flags false give
        // ((0*31+0)*31+1)*31 = 31, then 31*31 = 961, plus 0 = 961.
        int queryHash = (this.query == null ? 0 : this.query.hashCode()) * 31;
        Location2 location = this.selectedLocation;
        int resultsHash = (((queryHash + (
                location != null ? location.hashCode() : 0)) * 31) + this.searchResults.hashCode()) * 31;
        int currentValue = this.showCurrentLocationAndOnline ? 1 : 0;
        int currentHash = (resultsHash + (currentValue != 0 ? 1 : currentValue)) * 31;
        int useInputValue = this.showUseInputAsLocation ? 1 : 0;
        return currentHash + (useInputValue == 0 ? useInputValue : 1);
    }

    public String toString() {
        return "SearchLocationState(query=" + this.query
                + ", selectedLocation=" + this.selectedLocation
                + ", searchResults=" + this.searchResults
                + ", showCurrentLocationAndOnline=" + this.showCurrentLocationAndOnline
                + ", showUseInputAsLocation=" + this.showUseInputAsLocation + ")";
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the same object as the static getEmpty.
         */
        public final SearchLocationState getEmpty() {
            return SearchLocationState.getEmpty();
        }
    }

    static {
        $stable = 8;
    }
    public static final int $stable;
}
