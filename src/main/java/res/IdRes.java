package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class IdRes {
    public static final int openInBrowser = co.pridalor.android.R.id.openInBrowser;
}
