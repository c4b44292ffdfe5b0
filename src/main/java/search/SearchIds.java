package search;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class SearchIds {
    public static final int SEARCH_SRC_TEXT = co.pridalor.android.R.id.search_src_text;

    private SearchIds() {
    }
}
