package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ColorResIds {
    public static final int textColor = co.pridalor.android.R.color.textColor;

    private ColorResIds() {
    }
}
