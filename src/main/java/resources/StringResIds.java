package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class StringResIds {
    public static final int host = co.pridalor.android.R.string.host;
    public static final int moderator = co.pridalor.android.R.string.moderator;
    public static final int owner = co.pridalor.android.R.string.owner;

    private StringResIds() {
    }
}
