package notifications;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class DimensionResourceIds {
    public static final int AVATAR_SIZE = co.pridalor.android.R.dimen.avatar_size;
    public static final int PERSON_SIZE = co.pridalor.android.R.dimen.person_size;
    public static final int PICTURE_SIZE = co.pridalor.android.R.dimen.picture_size;

    private DimensionResourceIds() {
    }
}
