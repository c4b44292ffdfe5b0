/*
 * Immutable state of a timezone search screen: the current query (nullable), the list of matching
 * timezones and whether the save action is visible. Updates go through copy or copy$default, which
 * keep unchanged fields. EMPTY, reached through the companion's getEmpty, is a value with no
 * query, no results and save hidden. Equality is by value over all three fields.
 */
package co.pridalor.android.features.createinvite.datetime.timezone;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTimezoneState {
  public static final SearchTimezoneStateCompanion companion = new SearchTimezoneStateCompanion(null);
  /**
   * Mask 5 sets bits 1 and 4, so query defaults to null and visibleSave to false; the empty list
   * is passed through as given.
   */
  private static final SearchTimezoneState EMPTY = new SearchTimezoneState(null, CollectionsKt.emptyList(), false, 5, null);
  public static final int STABILITY = 8;

  private final String query;
  private final List<TimezoneState> searchResults;
  private final boolean visibleSave;

  public static final class SearchTimezoneStateCompanion {
    private SearchTimezoneStateCompanion() {
    }

    public SearchTimezoneStateCompanion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    public final SearchTimezoneState getEmpty() {
      return SearchTimezoneState.EMPTY;
    }
  }

  public SearchTimezoneState(String query, List<TimezoneState> searchResults, boolean visibleSave) {
    Intrinsics.checkNotNullParameter(searchResults, "searchResults");
    this.query = query;
    this.searchResults = searchResults;
    this.visibleSave = visibleSave;
  }

  /**
   * Bit 1 nulls the query and bit 4 clears visibleSave; there is no default for the list, so it is
   * always taken from the argument.
   */
  public SearchTimezoneState(String query, List list, boolean visibleSave, int mask, DefaultConstructorMarker defaultConstructorMarker) {
    this((mask & 1) != 0 ? null : query, list, (mask & 4) != 0 ? false : visibleSave);
  }

  /**
   * Each set mask bit (1 query, 2 list, 4 visibleSave) replaces the matching argument with this
   * state's value; for example mask 3 keeps query and results and takes only the new visibleSave.
   */
  public static SearchTimezoneState copy$default(SearchTimezoneState searchTimezoneState, String query, List list, boolean visibleSave, int mask, Object obj) {
    if ((mask & 1) != 0) {
      query = searchTimezoneState.query;
    }
    if ((mask & 2) != 0) {
      list = searchTimezoneState.searchResults;
    }
    if ((mask & 4) != 0) {
      visibleSave = searchTimezoneState.visibleSave;
    }
    return searchTimezoneState.copy(query, list, visibleSave);
  }

  public final SearchTimezoneState copy(String query, List<TimezoneState> searchResults, boolean visibleSave) {
    Intrinsics.checkNotNullParameter(searchResults, "searchResults");
    return new SearchTimezoneState(query, searchResults, visibleSave);
  }

  public final String getQuery() {
    return this.query;
  }

  public final List<TimezoneState> getSearchResults() {
    return this.searchResults;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SearchTimezoneState)) {
      return false;
    }
    SearchTimezoneState searchTimezoneState = (SearchTimezoneState) obj;
    if (!Intrinsics.areEqual(this.query, searchTimezoneState.query)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.searchResults, searchTimezoneState.searchResults)) {
      return false;
    }
    return this.visibleSave == searchTimezoneState.visibleSave;
  }

  public final boolean isVisibleSave() {
    return this.visibleSave;
  }

  public int hashCode() {
    String str = this.query;
    int i = 0;
    if (str != null) {
      i = str.hashCode();
    }
    // A null query counts as 0. Example: null query, empty list (hash 1) and visibleSave true give
    // (0*31+1)*31+1 = 32.
    int hashCode = ((i * 31) + this.searchResults.hashCode()) * 31;
    boolean z = this.visibleSave;
    if (z) {
      z = true;
    }
    return hashCode + (z ? 1 : 0);
  }

  public String toString() {
    return "SearchTimezoneState(query=" + this.query + ", searchResults=" + this.searchResults + ", isVisibleSave=" + this.visibleSave + ")";
  }
}
