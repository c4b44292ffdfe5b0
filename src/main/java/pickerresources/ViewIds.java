package pickerresources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ViewIds {
    public static final int fragmentContainer = co.pridalor.android.R.id.fragmentContainer;

    private ViewIds() {
    }
}
