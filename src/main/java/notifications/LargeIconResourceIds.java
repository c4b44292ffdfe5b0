package notifications;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class LargeIconResourceIds {
    public static final int largeIcon = co.pridalor.android.R.drawable.large_icon;

    private LargeIconResourceIds() {
    }
}
