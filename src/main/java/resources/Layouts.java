package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Layouts {
    public static final int actionRow = co.pridalor.android.R.layout.action_row;
    public static final int card_layout = co.pridalor.android.R.layout.card_layout;
    public static final int details_panel = co.pridalor.android.R.layout.details_panel;
    public static final int fragment_container = co.pridalor.android.R.layout.fragment_container;
    public static final int frameList = co.pridalor.android.R.layout.frame_list;
    public static final int icon_title_button = co.pridalor.android.R.layout.icon_title_button;
    public static final int imageOverlay = co.pridalor.android.R.layout.image_overlay;
    public static final int integer_data = co.pridalor.android.R.layout.download_media_dialog;
    public static final int label_icon = co.pridalor.android.R.layout.label_icon;
    public static final int profileHeader = co.pridalor.android.R.layout.profile_header;
    public static final int recycler = co.pridalor.android.R.layout.recycler;
    public static final int row_icon_text = co.pridalor.android.R.layout.row_icon_text;
    public static final int string_data = co.pridalor.android.R.layout.title_dialog_layout;
    public static final int title_subtitle = co.pridalor.android.R.layout.title_subtitle;
    public static final int two_button = co.pridalor.android.R.layout.two_button;
    public static final int userImage = co.pridalor.android.R.layout.user_image;
    public static final int user_images = co.pridalor.android.R.layout.user_images;
    public static final int webView = co.pridalor.android.R.layout.web_view;

    private Layouts() {
    }
}
