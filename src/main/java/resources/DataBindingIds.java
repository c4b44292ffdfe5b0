package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class DataBindingIds {
    public static final int selectFromMultipleLayout = co.pridalor.android.R.layout.fragment_select_from_multiple;

    private DataBindingIds() {
    }
}
