package res;

/** Colour ids read through this holder: each field is the app's R id of the colour it names. */
public final class ColorRes {
    public static final int titleText = co.pridalor.android.R.color.tv_text_primary;

    private ColorRes() {
    }
}
