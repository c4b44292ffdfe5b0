package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class LayoutIds {
    public static final int fragmentContainer = co.pridalor.android.R.layout.activity_image_picker;
    public static final int gridSpan = 3;
    public static final int toolbarRecycler = co.pridalor.android.R.layout.fragment_image_picker;

    private LayoutIds() {
    }
}
