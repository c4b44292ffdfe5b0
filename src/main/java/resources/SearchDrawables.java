package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class SearchDrawables {
    public static final int avatar_placeholder = co.pridalor.android.R.drawable.avatar_placeholder;
    public static final int defaultIcon = co.pridalor.android.R.drawable.default_icon;
    public static final int explore_placeholder = co.pridalor.android.R.drawable.explore_placeholder;
    public static final int ic_all_recurring_plans = co.pridalor.android.R.drawable.ic_all_recurring_plans;
    public static final int ic_error_button = co.pridalor.android.R.drawable.ic_error_button;
    public static final int ic_join = co.pridalor.android.R.drawable.ic_join;
    public static final int ic_more = co.pridalor.android.R.drawable.ic_more;
    public static final int ic_only_this_plan = co.pridalor.android.R.drawable.ic_only_this_plan;
    public static final int ic_remove = co.pridalor.android.R.drawable.ic_remove;
    public static final int ic_subscribe = co.pridalor.android.R.drawable.ic_subscribe;
    public static final int imagePlaceholder = co.pridalor.android.R.drawable.image_placeholder;
    public static final int image_placeholder = co.pridalor.android.R.drawable.image_placeholder;
    public static final int lottie_arrow_down = co.pridalor.android.R.drawable.lottie_arrow_down;

    private SearchDrawables() {
    }
}
