package qu;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ResourceIds {
    public static final int X = co.pridalor.android.R.drawable.ic_response_audio;
    public static final int Y = co.pridalor.android.R.drawable.ic_response_image;
    public static final int Z = co.pridalor.android.R.drawable.ic_response_text;
    public static final int deletedUser = co.pridalor.android.R.string.deletedUser;
    public static final int you = co.pridalor.android.R.string.you;

    private ResourceIds() {
    }
}
