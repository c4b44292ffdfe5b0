package pickerresources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class LayoutIds {
    public static final int activityImagePicker = co.pridalor.android.R.layout.activity_image_picker;
    public static final int fragmentImagePicker = co.pridalor.android.R.layout.fragment_image_picker;

    private LayoutIds() {
    }
}
