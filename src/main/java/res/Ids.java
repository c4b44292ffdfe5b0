package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Ids {
    public static final int compose_view = co.pridalor.android.R.id.compose_view;
    public static final int content_layout = co.pridalor.android.R.id.content_layout;
    public static final int frame_button = co.pridalor.android.R.id.frame_button;
    public static final int image = co.pridalor.android.R.id.image;
    public static final int image_view = co.pridalor.android.R.id.image_view;
    public static final int input = co.pridalor.android.R.id.input;
    public static final int input_message = co.pridalor.android.R.id.input_message;
    public static final int layout_button = co.pridalor.android.R.id.layout_button;
    public static final int leading_icon = co.pridalor.android.R.id.leading_icon;
    public static final int primary_text = co.pridalor.android.R.id.primary_text;
    public static final int progress_indicator = co.pridalor.android.R.id.progress_indicator;
    public static final int recycler_view = co.pridalor.android.R.id.recycler_view;
    public static final int rounded_parent = co.pridalor.android.R.id.rounded_parent;
    public static final int shapeable_image = co.pridalor.android.R.id.shapeable_image;
    public static final int state_layout = co.pridalor.android.R.id.state_layout;
    public static final int swipe_refresh = co.pridalor.android.R.id.swipe_refresh;
    public static final int title = co.pridalor.android.R.id.title;
    public static final int title_button = co.pridalor.android.R.id.title_button;
    public static final int trailing_icon = co.pridalor.android.R.id.trailing_icon;

    private Ids() {
    }
}
