package resources;

/** String ids read through this holder: each field is the app's R id of the string of that name. */
public final class R_string {
    public static final int no_public_groups = co.pridalor.android.R.string.no_public_groups;
    public static final int back_now_join = co.pridalor.android.R.string.back_now_join;
    public static final int event_detail_enter_lobby = co.pridalor.android.R.string.event_detail_enter_lobby;

    private R_string() {
    }
}
