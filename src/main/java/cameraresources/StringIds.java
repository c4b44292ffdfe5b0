package cameraresources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class StringIds {
    public static final int toolbarTitle = co.pridalor.android.R.string.toolbarTitle;

    private StringIds() {
    }
}
