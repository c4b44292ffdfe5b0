package oz;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class DataBindingIds {
    public static final int download_media_dialog = co.pridalor.android.R.layout.download_media_dialog;
    public static final int fragment_select_from_multiple = co.pridalor.android.R.layout.fragment_select_from_multiple;
    public static final int title_dialog_layout = co.pridalor.android.R.layout.title_dialog_layout;

    private DataBindingIds() {
    }
}
