package notifications;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Layouts {
    public static final int swipeRecycler = co.pridalor.android.R.layout.swipe_recycler;
    public static final int tabbedPager = co.pridalor.android.R.layout.tabbed_pager;

    private Layouts() {
    }
}
