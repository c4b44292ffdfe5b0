package qu;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ResourceStrings {
    public static final int f = co.pridalor.android.R.string.response_audio;
    public static final int i = co.pridalor.android.R.string.response_image;
    public static final int m = co.pridalor.android.R.string.response_text;

    private ResourceStrings() {
    }
}
