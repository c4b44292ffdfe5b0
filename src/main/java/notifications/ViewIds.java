package notifications;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ViewIds {
    public static final int innerLayout = co.pridalor.android.R.id.innerLayout;
    public static final int pager = co.pridalor.android.R.id.pager;
    public static final int recyclerView = co.pridalor.android.R.id.recyclerView;
    public static final int swipeRefresh = co.pridalor.android.R.id.swipeRefresh;
    public static final int tabLayout = co.pridalor.android.R.id.tabLayout;
    public static final int titleView = co.pridalor.android.R.id.titleView;
    public static final int toolbar = co.pridalor.android.R.id.toolbar;

    private ViewIds() {
    }
}
