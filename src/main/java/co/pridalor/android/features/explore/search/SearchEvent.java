/*
 * Defines a closed family of search events whose one member, ClearSearch, is a single shared
 * instance that carries no data.
 */
package co.pridalor.android.features.explore.search;

public sealed class SearchEvent {
    private SearchEvent() {}

    public static final class ClearSearch extends SearchEvent {
        public static final ClearSearch INSTANCE = new ClearSearch();
        private ClearSearch() {
            super();
        }
    }
}
