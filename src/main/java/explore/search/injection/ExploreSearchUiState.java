/*
 * Immutable state for the explore search screen: the current user id, the current and last
 * scrolled query, a scroll flag and three visibility flags. Changes are made by building a new
 * state, either with copy or with copy$default, which uses a bit mask to keep chosen fields from
 * the old state. A second constructor uses the same mask layout to fill in defaults. equals,
 * hashCode and toString cover all seven fields.
 */
package explore.search.injection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreSearchUiState {

    private final String query;

    private final String lastQueryScrolled;

    private final boolean hasNotScrolledForCurrentSearch;

    private final boolean emptyPageVisible;

    private final boolean loadingVisible;

    private final boolean resultListVisible;

    private final long currentUserId;

    /**
     * A set mask bit keeps this state's field and ignores the argument: 1 currentUserId, 2 query,
     * 4 lastQueryScrolled, 8 hasNotScrolledForCurrentSearch, 16 empty page, 32 loading, 64 result
     * list. Example: mask 126 (2+4+8+16+32+64) keeps every field except currentUserId, so only the
     * passed user id changes.
     */
    public static ExploreSearchUiState copy$default(ExploreSearchUiState exploreSearchUiState, long currentUserId, String query, String lastQueryScrolled, boolean hasNotScrolledForCurrentSearch, boolean isEmptyPageVisible, boolean isLoadingVisible, boolean isResultListVisible, int mask, Object marker) {
        return exploreSearchUiState.copy((mask & 1) != 0 ? exploreSearchUiState.currentUserId : currentUserId, (mask & 2) != 0 ? exploreSearchUiState.query : query, (mask & 4) != 0 ? exploreSearchUiState.lastQueryScrolled : lastQueryScrolled, (mask & 8) != 0 ? exploreSearchUiState.hasNotScrolledForCurrentSearch : hasNotScrolledForCurrentSearch, (mask & 16) != 0 ? exploreSearchUiState.emptyPageVisible : isEmptyPageVisible, (mask & 32) != 0 ? exploreSearchUiState.loadingVisible : isLoadingVisible, (mask & 64) != 0 ? exploreSearchUiState.resultListVisible : isResultListVisible);
    }

    /**
     * Returns a new state and leaves this one unchanged; a null query or lastQueryScrolled makes
     * checkNotNullParameter throw.
     */
    public final ExploreSearchUiState copy(long currentUserId, String query, String lastQueryScrolled, boolean hasNotScrolledForCurrentSearch, boolean isEmptyPageVisible, boolean isLoadingVisible, boolean isResultListVisible) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(lastQueryScrolled, "lastQueryScrolled");
        return new ExploreSearchUiState(currentUserId, query, lastQueryScrolled, hasNotScrolledForCurrentSearch, isEmptyPageVisible, isLoadingVisible, isResultListVisible);
    }

    public final long getCurrentUserId() {
        return this.currentUserId;
    }

    public final boolean getHasNotScrolledForCurrentSearch() {
        return this.hasNotScrolledForCurrentSearch;
    }

    public final String getLastQueryScrolled() {
        return this.lastQueryScrolled;
    }

    public final String getQuery() {
        return this.query;
    }

    public final boolean isEmptyPageVisible() {
        return this.emptyPageVisible;
    }

    public final boolean isLoadingVisible() {
        return this.loadingVisible;
    }

    public final boolean isResultListVisible() {
        return this.resultListVisible;
    }

    public String toString() {
        return "UiState(currentUserId=" + this.currentUserId + ", query=" + this.query + ", lastQueryScrolled=" + this.lastQueryScrolled + ", hasNotScrolledForCurrentSearch=" + this.hasNotScrolledForCurrentSearch + ", isEmptyPageVisible=" + this.emptyPageVisible + ", isLoadingVisible=" + this.loadingVisible + ", isResultListVisible=" + this.resultListVisible + ")";
    }

    /**
     * Only the two strings are checked for null; the id and the flags accept any value.
     */
    public ExploreSearchUiState(long currentUserId, String query, String lastQueryScrolled, boolean hasNotScrolledForCurrentSearch, boolean isEmptyPageVisible, boolean isLoadingVisible, boolean isResultListVisible) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(lastQueryScrolled, "lastQueryScrolled");
        this.currentUserId = currentUserId;
        this.query = query;
        this.lastQueryScrolled = lastQueryScrolled;
        this.hasNotScrolledForCurrentSearch = hasNotScrolledForCurrentSearch;
        this.emptyPageVisible = isEmptyPageVisible;
        this.loadingVisible = isLoadingVisible;
        this.resultListVisible = isResultListVisible;
    }

    // Bits of the mask select the default value of the matching parameter; currentUserId has no default
    public ExploreSearchUiState(long currentUserId, String query, String lastQueryScrolled, boolean hasNotScrolledForCurrentSearch, boolean isEmptyPageVisible, boolean isLoadingVisible, boolean isResultListVisible, int mask, DefaultConstructorMarker marker) {
        // Boolean defaults are hasNotScrolledForCurrentSearch true, empty page false, loading true
        // and result list false. Example: mask 120 (8+16+32+64) keeps the passed id and both
        // queries but forces the loading-only state, whatever the four booleans passed in were.
        this(currentUserId, (mask & 2) != 0 ? "" : query, (mask & 4) != 0 ? "" : lastQueryScrolled, (mask & 8) != 0 ? true : hasNotScrolledForCurrentSearch, (mask & 16) != 0 ? false : isEmptyPageVisible, (mask & 32) != 0 ? true : isLoadingVisible, (mask & 64) != 0 ? false : isResultListVisible);
    }

    /**
     * Compares all seven fields by value, with the strings compared through areEqual, so two
     * states built from the same inputs are equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreSearchUiState)) {
            return false;
        }
        ExploreSearchUiState exploreSearchUiState = (ExploreSearchUiState) obj;
        return this.currentUserId == exploreSearchUiState.currentUserId && Intrinsics.areEqual(this.query, exploreSearchUiState.query) && Intrinsics.areEqual(this.lastQueryScrolled, exploreSearchUiState.lastQueryScrolled) && this.hasNotScrolledForCurrentSearch == exploreSearchUiState.hasNotScrolledForCurrentSearch && this.emptyPageVisible == exploreSearchUiState.emptyPageVisible && this.loadingVisible == exploreSearchUiState.loadingVisible && this.resultListVisible == exploreSearchUiState.resultListVisible;
    }

    public int hashCode() {
        // Folds the same seven fields that equals uses, multiplying by 31 at each step, so equal
        // states hash equally.
        int result = ((((Long.hashCode(this.currentUserId) * 31) + this.query.hashCode()) * 31) + this.lastQueryScrolled.hashCode()) * 31;
        // Each boolean adds 1 or 0 before the next multiply. Example: flipping only
        // resultListVisible changes the hash by exactly 1, and flipping only loadingVisible
        // changes it by 31.
        result = (result + (this.hasNotScrolledForCurrentSearch ? 1 : 0)) * 31;
        result = (result + (this.emptyPageVisible ? 1 : 0)) * 31;
        result = (result + (this.loadingVisible ? 1 : 0)) * 31;
        return result + (this.resultListVisible ? 1 : 0);
    }
}
