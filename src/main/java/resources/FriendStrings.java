package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class FriendStrings {
    public static final int members = co.pridalor.android.R.plurals.members;

    private FriendStrings() {
    }
}
