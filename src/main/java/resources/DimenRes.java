package resources;

/** Dimension ids read through this holder: each field is the app's R id of the dimension of that name. */
public final class DimenRes {
    public static final int item_bottom_margin = co.pridalor.android.R.dimen.item_bottom_margin;
    public static final int item_bottom_margin_with_options = co.pridalor.android.R.dimen.item_bottom_margin_with_options;

    private DimenRes() {
    }
}
