package res;

/** Menu resources read through this holder: each field is the app's R id of the menu of that name. */
public final class MenuRes {
    public static final int webView = co.pridalor.android.R.menu.web_view;
}
