package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Layouts {
    public static final int chat_media_item = co.pridalor.android.R.layout.chat_media_item;
    public static final int date_header_media_item = co.pridalor.android.R.layout.date_header_media_item;

    private Layouts() {
    }
}
