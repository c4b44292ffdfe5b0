package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class AvatarDimens {
    public static final int borderWidth = co.pridalor.android.R.dimen.borderWidth;
    public static final int overlapOffset = co.pridalor.android.R.dimen.overlapOffset;

    private AvatarDimens() {
    }
}
