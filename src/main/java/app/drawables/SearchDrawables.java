package app.drawables;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class SearchDrawables {
    public static final int DEFAULT_NAV_ICON = co.pridalor.android.R.drawable.default_nav_icon;
    public static final int DEFAULT_OVERFLOW_ICON = co.pridalor.android.R.drawable.default_overflow_icon;
    public static final int DETAIL_NAV_ICON = co.pridalor.android.R.drawable.detail_nav_icon;
    public static final int DETAIL_OVERFLOW_ICON = co.pridalor.android.R.drawable.detail_overflow_icon;
    public static final int EDITING_NAV_ICON = co.pridalor.android.R.drawable.editing_nav_icon;

    private SearchDrawables() {
    }
}
