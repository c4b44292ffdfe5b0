/*
 * Defines the explore screen's events, each as a nested subclass of one abstract base. Events
 * without data (clear search, retry, back) are single shared instances, so they compare by
 * identity. Events with data carry a query, a focus flag, a tab position, a search section, a
 * category with its scope, or location parameters. Those events are immutable values with
 * field-based equals, hashCode and toString, so two events with the same payload are equal.
 */
package co.pridalor.android.features.explore;

import androidx.annotation.NonNull;

import co.pridalor.android.explore.domain.entities.SearchSection;
import co.pridalor.android.explore.location.parameters.LocationParameters;

import com.pridalor.core.domain.entity.ExploreScope;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ExploreAction {
    private ExploreAction() {
        // no-op
    }

    /**
     * Subclasses reach the private no-op constructor through this one, and each passes null for
     * the marker.
     */
    public ExploreAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Has no payload, so the single INSTANCE is used and equality falls back to Object identity.
     */
    public static final class OnClearSearch extends ExploreAction {
        public static final OnClearSearch INSTANCE = new OnClearSearch();

        private OnClearSearch() {
            super(null);
        }
    }

    public static final class OnRetrySearch extends ExploreAction {
        public static final OnRetrySearch INSTANCE = new OnRetrySearch();

        private OnRetrySearch() {
            super(null);
        }
    }

    /**
     * Pairs a clicked category id with the scope it was clicked in. Both values must match for two
     * actions to be equal.
     */
    public static final class OnCategoriesClicked extends ExploreAction {
        private final long categoryId;
        @NonNull
        private final ExploreScope exploreScope;

        public OnCategoriesClicked(long categoryId, @NonNull ExploreScope exploreScope) {
            super(null);
            this.categoryId = categoryId;
            this.exploreScope = exploreScope;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnCategoriesClicked)) return false;
            OnCategoriesClicked otherAction = (OnCategoriesClicked) other;
            if (this.categoryId != otherAction.categoryId) return false;
            return this.exploreScope == otherAction.exploreScope;
        }

        @Override
        public int hashCode() {
            // Example: categoryId 5 gives Long.hashCode 5, so the result is 31*5 = 155 plus the
            // scope's hash. Long.hashCode folds the high and low 32 bits, so ids beyond the int
            // range still hash consistently.
            int result = Long.hashCode(categoryId);
            result = 31 * result + exploreScope.hashCode();
            return result;
        }

        public final long getCategoryId() {
            return categoryId;
        }

        @Override
        public String toString() {
            return "OnCategoriesClicked(categoryId=" + categoryId + ", exploreScope=" + exploreScope + ")";
        }

        @NonNull
        public final ExploreScope getExploreScope() {
            return exploreScope;
        }
    }

    /**
     * Like OnClearSearch, this is a payload-free singleton compared by identity.
     */
    public static final class OnBackPressed extends ExploreAction {
        public static final OnBackPressed INSTANCE = new OnBackPressed();

        private OnBackPressed() {
            super(null);
        }
    }

    /**
     * Carries new location parameters. equals and hashCode delegate entirely to
     * LocationParameters.
     */
    public static final class UpdateLocation extends ExploreAction {
        /**
         * A static copy of LocationParameters.DEFAULT_VALUE, held on the class rather than in any
         * instance.
         */
        public static final int locationParametersTag = LocationParameters.DEFAULT_VALUE;
        private final LocationParameters locationParameters;

        public UpdateLocation(@NonNull LocationParameters locationParameters) {
            super(null);
            this.locationParameters = locationParameters;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof UpdateLocation)) return false;
            UpdateLocation otherAction = (UpdateLocation) other;
            return Intrinsics.areEqual(this.locationParameters, otherAction.locationParameters);
        }

        @Override
        public int hashCode() {
            return locationParameters.hashCode();
        }

        @Override
        public String toString() {
            return "UpdateLocation(locationParameters=" + locationParameters + ")";
        }

        @NonNull
        public final LocationParameters getLocationParameters() {
            return locationParameters;
        }
    }

    /**
     * Holds a submitted query. OnQueryChanged carries the same kind of payload but is a separate
     * type, so a submit is never equal to a text change with the same string.
     */
    public static final class OnSubmitSearch extends ExploreAction {
        private final String query;

        public OnSubmitSearch(@NonNull String query) {
            super(null);
            this.query = query;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnSubmitSearch)) return false;
            OnSubmitSearch otherAction = (OnSubmitSearch) other;
            return Intrinsics.areEqual(this.query, otherAction.query);
        }

        @Override
        public int hashCode() {
            return query.hashCode();
        }

        @Override
        public String toString() {
            return "OnSubmitSearch(query=" + query + ")";
        }

        @NonNull
        public final String getQuery() {
            return query;
        }
    }

    public static final class OnClickSeeMore extends ExploreAction {
        @NonNull
        private final SearchSection tab;

        public OnClickSeeMore(@NonNull SearchSection tab) {
            super(null);
            this.tab = tab;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnClickSeeMore)) return false;
            OnClickSeeMore otherAction = (OnClickSeeMore) other;
            // SearchSection is an enum (ExploreState calls its values()), so comparing with == is
            // the same as equality.
            return this.tab == otherAction.tab;
        }

        @Override
        public int hashCode() {
            return tab.hashCode();
        }

        @Override
        public String toString() {
            return "OnClickSeerMore(tab=" + tab + ")";
        }

        @NonNull
        public final SearchSection getTab() {
            return tab;
        }
    }

    /**
     * Holds the search text as it changes. Equality and the hash come from the query string alone.
     */
    public static final class OnQueryChanged extends ExploreAction {
        private final String query;

        public OnQueryChanged(@NonNull String query) {
            super(null);
            this.query = query;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnQueryChanged)) return false;
            OnQueryChanged otherAction = (OnQueryChanged) other;
            return Intrinsics.areEqual(this.query, otherAction.query);
        }

        @Override
        public int hashCode() {
            return query.hashCode();
        }

        @Override
        public String toString() {
            return "OnQueryChanged(query=" + query + ")";
        }

        @NonNull
        public final String getQuery() {
            return query;
        }
    }

    public static final class OnFocusChanged extends ExploreAction {
        private final boolean hasFocus;

        public OnFocusChanged(boolean hasFocus) {
            super(null);
            this.hasFocus = hasFocus;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnFocusChanged)) return false;
            OnFocusChanged otherAction = (OnFocusChanged) other;
            return this.hasFocus == otherAction.hasFocus;
        }

        @Override
        public int hashCode() {
            // Only two hashes are possible: 1 when focus is gained and 0 when it is lost.
            return hasFocus ? 1 : 0;
        }

        @Override
        public String toString() {
            return "OnFocusChanged(hasFocus=" + hasFocus + ")";
        }

        public final boolean getHasFocus() {
            return hasFocus;
        }
    }

    /**
     * Carries the index of the newly selected search tab.
     */
    public static final class OnSearchSectionChanged extends ExploreAction {
        private final int tabPosition;

        public OnSearchSectionChanged(int tabPosition) {
            super(null);
            this.tabPosition = tabPosition;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof OnSearchSectionChanged)) return false;
            OnSearchSectionChanged otherAction = (OnSearchSectionChanged) other;
            return this.tabPosition == otherAction.tabPosition;
        }

        @Override
        public int hashCode() {
            // The position is itself the hash, so positions 0 and 2 hash to 0 and 2.
            return tabPosition;
        }

        @Override
        public String toString() {
            return "OnSearchSectionChanged(tabPosition=" + tabPosition + ")";
        }

        public final int getTabPosition() {
            return tabPosition;
        }
    }

    /**
     * Names a search section whose results came back empty. Equality compares section identity, as
     * in OnClickSeeMore.
     */
    public static final class SearchResultEmpty extends ExploreAction {
        @NonNull
        private final SearchSection tab;

        public SearchResultEmpty(@NonNull SearchSection tab) {
            super(null);
            this.tab = tab;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SearchResultEmpty)) return false;
            SearchResultEmpty otherAction = (SearchResultEmpty) other;
            return this.tab == otherAction.tab;
        }

        @Override
        public int hashCode() {
            return tab.hashCode();
        }

        @Override
        public String toString() {
            return "SearchResultEmpty(tab=" + tab + ")";
        }

        @NonNull
        public final SearchSection getTab() {
            return tab;
        }
    }
}
