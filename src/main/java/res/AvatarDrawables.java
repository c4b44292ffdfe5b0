package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class AvatarDrawables {
    public static final int DEFAULT_AVATAR = co.pridalor.android.R.drawable.default_avatar;

    private AvatarDrawables() {
    }
}
