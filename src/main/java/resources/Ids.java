package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Ids {
    public static final int action_button = co.pridalor.android.R.id.action_button;
    public static final int actions_container = co.pridalor.android.R.id.actions_container;
    public static final int badge_icon = co.pridalor.android.R.id.badge_icon;
    public static final int button_label = co.pridalor.android.R.id.button_label;
    public static final int caption_text = co.pridalor.android.R.id.caption_text;
    public static final int card_subtitle = co.pridalor.android.R.id.card_subtitle;
    public static final int card_title = co.pridalor.android.R.id.card_title;
    public static final int cover_image = co.pridalor.android.R.id.cover_image;
    public static final int divider = co.pridalor.android.R.id.divider;
    public static final int first_button = co.pridalor.android.R.id.first_button;
    public static final int first_image = co.pridalor.android.R.id.first_image;
    public static final int first_option_button = co.pridalor.android.R.id.first_option_button;
    public static final int icon = co.pridalor.android.R.id.icon;
    public static final int icon_title_button = co.pridalor.android.R.id.icon_title_button;
    public static final int icon_title_subtitle = co.pridalor.android.R.id.icon_title_subtitle;
    public static final int label_button = co.pridalor.android.R.id.label_button;
    public static final int label_text = co.pridalor.android.R.id.label_text;
    public static final int leading_icon = co.pridalor.android.R.id.leading_icon;
    public static final int loading_animation = co.pridalor.android.R.id.loading_animation;
    public static final int rounded_container = co.pridalor.android.R.id.rounded_container;
    public static final int row_title = co.pridalor.android.R.id.row_title;
    public static final int second_button = co.pridalor.android.R.id.second_button;
    public static final int second_image = co.pridalor.android.R.id.second_image;
    public static final int second_option_button = co.pridalor.android.R.id.second_option_button;
    public static final int secondary_button = co.pridalor.android.R.id.secondary_button;
    public static final int spacer = co.pridalor.android.R.id.spacer;
    public static final int subtitle = co.pridalor.android.R.id.subtitle;
    public static final int third_button = co.pridalor.android.R.id.third_button;
    public static final int third_image = co.pridalor.android.R.id.third_image;
    public static final int tint_layer = co.pridalor.android.R.id.tint_layer;
    public static final int title = co.pridalor.android.R.id.title;
    public static final int title_text = co.pridalor.android.R.id.title_text;
    public static final int trailing_icon = co.pridalor.android.R.id.trailing_icon;
    public static final int user_image = co.pridalor.android.R.id.user_image;

    private Ids() {
    }
}
