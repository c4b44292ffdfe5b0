/*
 * Boolean ObservableProperty on a SearchViewModel; it only forwards the initial value and phase
 * upward.
 */
package viewmodel;

import co.pridalor.android.viewmodel.SearchViewModel;

import delegates.ObservableProperty;

public final class SearchFlagProperty extends ObservableProperty<SearchViewModel, Boolean> {
    public SearchFlagProperty(boolean initialValue, Integer phase) {
        super(initialValue, phase);
    }
}
