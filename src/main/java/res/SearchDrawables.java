package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class SearchDrawables {
    public static final int AVATAR_PLACEHOLDER_LAYERS = co.pridalor.android.R.drawable.avatar_placeholder_layers;
    public static final int BACKGROUND_ACTIVE = co.pridalor.android.R.drawable.background_active;
    public static final int BACKGROUND_IDLE = co.pridalor.android.R.drawable.background_idle;
    public static final int DEFAULT_PLACEHOLDER = co.pridalor.android.R.drawable.default_placeholder;
    public static final int OVERFLOW_ICON = co.pridalor.android.R.drawable.overflow_icon;
    public static final int emptyGroupEvents = co.pridalor.android.R.drawable.empty_group_events;
    public static final int groupEventsAction = co.pridalor.android.R.drawable.group_events_action;
    public static final int groupImagePlaceholder = co.pridalor.android.R.drawable.group_image_placeholder;
    public static final int iconDefault = co.pridalor.android.R.drawable.icon_default;
    public static final int iconFlag128 = co.pridalor.android.R.drawable.icon_flag128;
    public static final int iconFlag16 = co.pridalor.android.R.drawable.icon_flag16;
    public static final int iconFlag2048 = co.pridalor.android.R.drawable.icon_flag2048;
    public static final int iconFlag4 = co.pridalor.android.R.drawable.icon_flag4;

    private SearchDrawables() {
    }
}
