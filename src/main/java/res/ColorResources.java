package res;

/** Colour resource ids read through this holder: each field is the app's R id of the colour. */
public final class ColorResources {
    public static final int DEFAULT = co.pridalor.android.R.color.default_user_color;

    private ColorResources() {
    }
}
