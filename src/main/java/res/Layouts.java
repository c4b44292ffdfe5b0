package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Layouts {
    public static final int button_frame = co.pridalor.android.R.layout.button_frame;
    public static final int card_image = co.pridalor.android.R.layout.card_image;
    public static final int chat_media_item = co.pridalor.android.R.layout.chat_media_item;
    public static final int date_header_media_item = co.pridalor.android.R.layout.date_header_media_item;
    public static final int fragment_container = co.pridalor.android.R.layout.fragment_container;
    public static final int input_layout = co.pridalor.android.R.layout.input_layout;
    public static final int parent_text_button = co.pridalor.android.R.layout.parent_text_button;
    public static final int search_bar = co.pridalor.android.R.layout.search_bar;
    public static final int title_subtitle_image = co.pridalor.android.R.layout.title_subtitle_image;

    private Layouts() {
    }
}
