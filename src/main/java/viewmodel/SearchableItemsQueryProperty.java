/*
 * Tracks a search query string for SearchableItems. The main constructor rejects a null query. The
 * default-argument constructor supplies an empty query and a null phase when their mask bits are
 * set.
 */
package viewmodel;

import co.pridalor.android.viewmodel.SearchableItems;

import delegates.ObservableProperty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Query property for SearchableItems. On every change it sets isSearching first and then writes
 * getValue() into getQueryFlow().
 */
public final class SearchableItemsQueryProperty extends ObservableProperty<SearchableItems, String> {
    public SearchableItemsQueryProperty(String query, Integer phase) {
        super(query, phase);
        // Java requires super to run first, so the superclass receives the query before this null
        // check runs.
        Intrinsics.checkNotNullParameter(query, "query");
    }

    /**
     * Bit 1 of i2 replaces str with "" and bit 2 replaces num with null; e.g. i2 = 3 gives ("",
     * null), while i2 = 0 keeps both arguments.
     */
    public /* synthetic */ SearchableItemsQueryProperty(String str, Integer num, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? null : num);
    }

    @Override
    public void afterChange(SearchableItems thisRef, String value, String oldValue) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        // Searching is set true only when the text actually differs: going from "ab" to "abc" sets
        // true, and from "ab" to "ab" sets false.
        thisRef.setSearching(!Intrinsics.areEqual(value, oldValue));
        thisRef.getQueryFlow().setValue(getValue());
    }
}
