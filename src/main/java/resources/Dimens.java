package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Dimens {
    public static final int button_stroke_width = co.pridalor.android.R.dimen.button_stroke_width;
    public static final int defaultSpacing = co.pridalor.android.R.dimen.defaultSpacing;
    public static final int outlined_button_stroke_width = co.pridalor.android.R.dimen.outlined_button_stroke_width;

    private Dimens() {
    }
}
