package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class DataBindingIds {
    public static final int layout_state_empty = co.pridalor.android.R.layout.layout_state_empty;
    public static final int layout_state_loading = co.pridalor.android.R.layout.layout_state_loading;

    private DataBindingIds() {
    }
}
