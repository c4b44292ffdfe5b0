package permission;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class LayoutIds {
    public static final int PERMISSIONS_DIALOG = co.pridalor.android.R.layout.permissions_dialog;

    private LayoutIds() {
    }
}
