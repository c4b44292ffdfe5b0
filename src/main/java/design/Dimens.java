package design;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Dimens {
    public static final int ARROW_SIZE = co.pridalor.android.R.dimen.arrow_size;
    public static final int BALLOON_PADDING = co.pridalor.android.R.dimen.balloon_padding;
    public static final int BALLOON_WIDTH = co.pridalor.android.R.dimen.balloon_width;
    public static final int CORNER_RADIUS = co.pridalor.android.R.dimen.corner_radius;
    public static final int INPUT_MARGIN_END = co.pridalor.android.R.dimen.input_margin_end;
    public static final int INPUT_MARGIN_START = co.pridalor.android.R.dimen.input_margin_start;
    public static final int INPUT_TEXT_SIZE = co.pridalor.android.R.dimen.input_text_size;

    private Dimens() {
    }
}
