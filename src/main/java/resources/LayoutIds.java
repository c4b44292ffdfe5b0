package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class LayoutIds {
    public static final int media_grid_content = co.pridalor.android.R.layout.media_grid_content;

    private LayoutIds() {
    }
}
