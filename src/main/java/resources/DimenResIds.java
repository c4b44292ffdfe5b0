package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class DimenResIds {
    public static final int strokeWidth = co.pridalor.android.R.dimen.strokeWidth;

    private DimenResIds() {
    }
}
