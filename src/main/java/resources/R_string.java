package resources;

/** String ids read through this holder: each field is the app's R id of the string of that name. */
public final class R_string {
    public static final int no_public_groups = co.pridalor.android.R.string.no_public_groups;

    private R_string() {
    }
}
