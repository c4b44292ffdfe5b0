package viewmodel;

import co.pridalor.android.viewmodel.SearchViewModel;

import delegates.ObservableProperty;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Query property for a SearchViewModel. On every change it sets the view model's loading flag
 * first and then writes getValue() into getQueryInput().
 */
public final class SearchQueryProperty extends ObservableProperty<SearchViewModel, String> {
    public SearchQueryProperty(String query, Integer phase) {
        super(query, phase);
        Intrinsics.checkNotNullParameter(query, "query");
    }

    /**
     * Defaulting constructor. Mask bit 1 replaces the query with an empty string and bit 2
     * replaces phase with null, so mask 3 replaces both.
     */
    public /* synthetic */ SearchQueryProperty(String str, Integer num, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? "" : str, (i2 & 2) != 0 ? null : num);
    }

    @Override
    // delegates.ObservableProperty
    public void afterChange(SearchViewModel thisRef, String value, String oldValue) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        thisRef.setLoading(!Intrinsics.areEqual(value, oldValue));
        thisRef.getQueryInput().setValue(getValue());
    }
}
