package res;

/**
 * Label ids of a people row's action button, read through PersonTitleStyle: the add-friend label
 * (defaultLabel), the contact-invite label (defaultIcon), and the bold style's one label for both
 * (boldTitle). Despite the holder's name they are string ids, as the button shows them.
 */
public final class DimenRes {
    public static final int defaultLabel = co.pridalor.android.R.string.add_friend;
    public static final int defaultIcon = co.pridalor.android.R.string.invite;
    public static final int boldTitle = co.pridalor.android.R.string.add;

    private DimenRes() {
    }
}
