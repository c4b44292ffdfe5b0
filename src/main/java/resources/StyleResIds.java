package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class StyleResIds {
    public static final int textAppearance = co.pridalor.android.R.style.textAppearance;

    private StyleResIds() {
    }
}
