package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ViewIds {
    public static final int overlayFrame = co.pridalor.android.R.id.overlayFrame;
    public static final int recyclerView = co.pridalor.android.R.id.recyclerView;
    public static final int subtitleText = co.pridalor.android.R.id.subtitleText;
    public static final int titleText = co.pridalor.android.R.id.titleText;
    public static final int toolbar = co.pridalor.android.R.id.toolbar;

    private ViewIds() {
    }
}
