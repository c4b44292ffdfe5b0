/*
 * Holds one immutable snapshot of the explore screen: the query, which search and explore panels,
 * buttons and banners are shown, the navigation icon, and the ordered search sections. It also
 * records the selected categories and location and whether the chats tab appears. A changed state
 * is produced through copy or copy$default rather than by mutation, and the companion's
 * createDefault supplies the starting state. Two snapshots with the same thirteen field values are
 * equal and share a hash.
 */
package co.pridalor.android.features.explore;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import co.pridalor.android.R;
import co.pridalor.android.explore.domain.entities.SearchSection;

import java.util.List;
import java.util.Set;

import category.ExploreCategory;
import kotlin.collections.SetsKt;
import kotlin.collections.ArraysKt;
import app.explore.model.Location2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreState {
    public static final ExploreStateCompanion Companion;
    public static final int HASH_MULTIPLIER;
    private final Location2 locationInfo;
    private final Set<ExploreCategory> categories;
    private final String selectedLocationId;
    private final boolean isSearchTabsVisible;
    private final boolean isSearchEmptyVisible;
    private final boolean isRetryBannerVisible;
    private final String query;
    private final List<SearchSection> searchSections;
    private final boolean isExploreTabsVisible;
    private final boolean isCancelSearchVisible;
    private final boolean isClearSearchVisible;
    private final Integer navigationIcon;
    private final boolean isChatsTabVisible;

    /**
     * Only query, searchSections and categories are rejected when null. navigationIcon,
     * selectedLocationId and locationInfo may be null, and the rest are primitives.
     */
    public ExploreState(@NonNull String query, boolean isSearchTabsVisible, boolean isExploreTabsVisible, boolean isClearSearchVisible, boolean isRetryBannerVisible, @DrawableRes Integer navigationIcon, @NonNull List<? extends SearchSection> searchSections, boolean isCancelSearchVisible, boolean isSearchEmptyVisible, @NonNull Set<ExploreCategory> categories, String selectedLocationId, Location2 locationInfo, boolean isChatsTabVisible) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(searchSections, "searchSections");
        Intrinsics.checkNotNullParameter(categories, "categories");
        this.query = query;
        this.isSearchTabsVisible = isSearchTabsVisible;
        this.isExploreTabsVisible = isExploreTabsVisible;
        this.isClearSearchVisible = isClearSearchVisible;
        this.isRetryBannerVisible = isRetryBannerVisible;
        this.navigationIcon = navigationIcon;
        // The list is stored as given, not copied, and its wildcard type is narrowed by an
        // unchecked cast.
        this.searchSections = (List<SearchSection>) searchSections;
        this.isCancelSearchVisible = isCancelSearchVisible;
        this.isSearchEmptyVisible = isSearchEmptyVisible;
        this.categories = categories;
        this.selectedLocationId = selectedLocationId;
        this.locationInfo = locationInfo;
        this.isChatsTabVisible = isChatsTabVisible;
    }

    /**
     * Fields are compared in constructor order and the first mismatch returns false. References go
     * through Intrinsics.areEqual, so two null values count as equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExploreState)) return false;
        ExploreState otherState = (ExploreState) other;
        if (!Intrinsics.areEqual(this.query, otherState.query)) return false;
        if (this.isSearchTabsVisible != otherState.isSearchTabsVisible) return false;
        if (this.isExploreTabsVisible != otherState.isExploreTabsVisible) return false;
        if (this.isClearSearchVisible != otherState.isClearSearchVisible) return false;
        if (this.isRetryBannerVisible != otherState.isRetryBannerVisible) return false;
        if (!Intrinsics.areEqual(this.navigationIcon, otherState.navigationIcon)) return false;
        if (!Intrinsics.areEqual(this.searchSections, otherState.searchSections)) return false;
        if (this.isCancelSearchVisible != otherState.isCancelSearchVisible) return false;
        if (this.isSearchEmptyVisible != otherState.isSearchEmptyVisible) return false;
        if (!Intrinsics.areEqual(this.categories, otherState.categories)) return false;
        if (!Intrinsics.areEqual(this.selectedLocationId, otherState.selectedLocationId)) return false;
        if (!Intrinsics.areEqual(this.locationInfo, otherState.locationInfo)) return false;
        return this.isChatsTabVisible != otherState.isChatsTabVisible ? false : true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field; booleans add 1 or 0 and null
        // references add 0. Example: an empty query hashes to 0, then isSearchTabsVisible false
        // and isExploreTabsVisible true give (0*31 + 0)*31 + 1 = 1 before the next field is added.
        int result = this.query.hashCode();
        result = (((31 * result + (isSearchTabsVisible ? 1 : 0)) * 31 + (isExploreTabsVisible ? 1 : 0)) * 31 + (isClearSearchVisible ? 1 : 0)) * 31 + (isRetryBannerVisible ? 1 : 0);
        result = (31 * result + (this.navigationIcon == null ? 0 : this.navigationIcon.hashCode())) * 31 + this.searchSections.hashCode();
        result = ((31 * result + (isCancelSearchVisible ? 1 : 0)) * 31 + (isSearchEmptyVisible ? 1 : 0)) * 31 + this.categories.hashCode();
        result = (31 * result + (this.selectedLocationId == null ? 0 : this.selectedLocationId.hashCode())) * 31 + (this.locationInfo == null ? 0 : this.locationInfo.hashCode());
        return 31 * result + (isChatsTabVisible ? 1 : 0);
    }

    /**
     * Search counts as active whenever the search tabs or the empty-result view is shown,
     * regardless of the query text.
     */
    public final boolean isSearchActive() {
        return isSearchEmptyVisible || isSearchTabsVisible;
    }

    public final Location2 getLocationInfo() {
        return locationInfo;
    }

    public final Set<ExploreCategory> getCategories() {
        return categories;
    }

    public final String getSelectedLocationId() {
        return selectedLocationId;
    }

    public final boolean isChatsTabVisible() {
        return isChatsTabVisible;
    }

    public final String getQuery() {
        return query;
    }

    public final boolean isSearchTabsVisible() {
        return isSearchTabsVisible;
    }

    public final boolean isExploreTabsVisible() {
        return isExploreTabsVisible;
    }

    public final boolean isRetryBannerVisible() {
        return isRetryBannerVisible;
    }

    public final List<SearchSection> getSearchSections() {
        return searchSections;
    }

    public final boolean isClearSearchVisible() {
        return isClearSearchVisible;
    }

    public final boolean isCancelSearchVisible() {
        return isCancelSearchVisible;
    }

    public final boolean isSearchEmptyVisible() {
        return isSearchEmptyVisible;
    }

    public final Integer getNavigationIcon() {
        return navigationIcon;
    }

    static {
        // Runs once when the class loads, so Companion exists before any createDefault call.
        Companion = new ExploreStateCompanion(null);
        HASH_MULTIPLIER = 8;
    }

    /**
     * Each set bit in mask keeps the current field and each clear bit takes the argument. Bits run
     * from 0x1 for query to 0x1000 for isChatsTabVisible, in constructor order. Example: mask
     * 0x1FFD keeps every field except isSearchTabsVisible (bit 0x2), which alone comes from the
     * arguments. The marker is not read.
     */
    public static ExploreState copy$default(ExploreState exploreState, String query, boolean isSearchTabsVisible, boolean isExploreTabsVisible, boolean isClearSearchVisible, boolean isRetryBannerVisible, Integer navigationIcon, List searchSections, boolean isCancelSearchVisible, boolean isSearchEmptyVisible, Set categories, String selectedLocationId, Location2 locationInfo, boolean isChatsTabVisible, int mask, Object marker) {
        return exploreState.copy((mask & 1) != 0 ? exploreState.query : query, (mask & 2) != 0 ? exploreState.isSearchTabsVisible : isSearchTabsVisible, (mask & 4) != 0 ? exploreState.isExploreTabsVisible : isExploreTabsVisible, (mask & 8) != 0 ? exploreState.isClearSearchVisible : isClearSearchVisible, (mask & 0x10) != 0 ? exploreState.isRetryBannerVisible : isRetryBannerVisible, (mask & 0x20) != 0 ? exploreState.navigationIcon : navigationIcon, (mask & 0x40) != 0 ? exploreState.searchSections : searchSections, (mask & 0x80) != 0 ? exploreState.isCancelSearchVisible : isCancelSearchVisible, (mask & 0x100) != 0 ? exploreState.isSearchEmptyVisible : isSearchEmptyVisible, (mask & 0x200) != 0 ? exploreState.categories : categories, (mask & 0x400) != 0 ? exploreState.selectedLocationId : selectedLocationId, (mask & 0x800) != 0 ? exploreState.locationInfo : locationInfo, (mask & 0x1000) != 0 ? exploreState.isChatsTabVisible : isChatsTabVisible);
    }

    /**
     * Builds a new state from all thirteen values and leaves the receiver unchanged. Its null
     * checks repeat the constructor's, so a null query, section list or category set fails before
     * construction.
     */
    @NonNull
    public final ExploreState copy(@NonNull String query, boolean isSearchTabsVisible, boolean isExploreTabsVisible, boolean isClearSearchVisible, boolean isRetryBannerVisible, @DrawableRes Integer navigationIcon, @NonNull List<? extends SearchSection> searchSections, boolean isCancelSearchVisible, boolean isSearchEmptyVisible, @NonNull Set<ExploreCategory> categories, String selectedLocationId, Location2 locationInfo, boolean isChatsTabVisible) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(searchSections, "searchSections");
        Intrinsics.checkNotNullParameter(categories, "categories");
        return new ExploreState(query, isSearchTabsVisible, isExploreTabsVisible, isClearSearchVisible, isRetryBannerVisible, navigationIcon, searchSections, isCancelSearchVisible, isSearchEmptyVisible, categories, selectedLocationId, locationInfo, isChatsTabVisible);
    }

    @Override
    public String toString() {
        return "ExploreState(query=" + query + ", isSearchTabsVisible=" + isSearchTabsVisible + ", isExploreTabsVisible=" + isExploreTabsVisible + ", isClearSearchVisible=" + isClearSearchVisible + ", isRetryBannerVisible=" + isRetryBannerVisible + ", navigationIcon=" + navigationIcon + ", searchSections=" + searchSections + ", isCancelSearchVisible=" + isCancelSearchVisible + ", isSearchEmptyVisible=" + isSearchEmptyVisible + ", categories=" + categories + ", selectedLocationId=" + selectedLocationId + ", locationInfo=" + locationInfo + ", isChatsTabVisible=" + isChatsTabVisible + ")";
    }

    public static final class ExploreStateCompanion {
        private ExploreStateCompanion() {
            // no-op
        }

        /**
         * The marker is ignored and only forwards to the private no-op constructor.
         */
        public ExploreStateCompanion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Produces the starting state: an empty query, explore tabs shown, search panels and
         * banners hidden, and the back chevron as navigation icon. It also lists every
         * SearchSection in declaration order, with no categories, no selected location or location
         * info, and the chats tab hidden.
         */
        public final ExploreState createDefault() {
            // values() returns a fresh array on each call, so each default state's section list
            // wraps its own array.
            List sections = ArraysKt.asList(SearchSection.values());
            Set categories = SetsKt.emptySet();
            return new ExploreState("", false, true, false, false, R.drawable.ic_back_explore_chevron, (List<? extends SearchSection>)sections, false, false, categories, null, null, false);
        }
    }
}
