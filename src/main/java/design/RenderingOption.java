package design;

/** Resource ids read through this holder: the colours of the tooltip balloons. */
public final class RenderingOption {
    public static final int BALLOON_BACKGROUND = co.pridalor.android.R.color.balloon_background;
    public static final int INPUT_ARROW_COLOR = co.pridalor.android.R.color.input_arrow_color;
    public static final int INPUT_BACKGROUND = co.pridalor.android.R.color.input_background;

    private RenderingOption() {
    }
}
