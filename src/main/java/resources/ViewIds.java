package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ViewIds {
    public static final int actionButton = co.pridalor.android.R.id.actionButton;
    public static final int avatar = co.pridalor.android.R.id.avatar;
    public static final int bioText = co.pridalor.android.R.id.bioText;
    public static final int container = co.pridalor.android.R.id.container;
    public static final int emptyContainer = co.pridalor.android.R.id.emptyContainer;
    public static final int emptyText = co.pridalor.android.R.id.emptyText;
    public static final int image = co.pridalor.android.R.id.image;
    public static final int label = co.pridalor.android.R.id.label;
    public static final int loadingButton = co.pridalor.android.R.id.loadingButton;
    public static final int nameText = co.pridalor.android.R.id.nameText;
    public static final int progressBar = co.pridalor.android.R.id.progressBar;
    public static final int recycler = co.pridalor.android.R.id.recycler;
    public static final int recyclerView = co.pridalor.android.R.id.recyclerView;
    public static final int separatorBottom = co.pridalor.android.R.id.separatorBottom;
    public static final int separatorTop = co.pridalor.android.R.id.separatorTop;
    public static final int spinner = co.pridalor.android.R.id.spinner;
    public static final int tabLayout = co.pridalor.android.R.id.tabLayout;
    public static final int titleText = co.pridalor.android.R.id.titleText;
    public static final int toolbar = co.pridalor.android.R.id.toolbar;
    public static final int viewPager = co.pridalor.android.R.id.viewPager;
    public static final int webView = co.pridalor.android.R.id.webView;

    private ViewIds() {
    }
}
