package app.search;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class SearchDrawables {
    public static final int ic_frequency_daily = co.pridalor.android.R.drawable.ic_frequency_daily;
    public static final int ic_frequency_default = co.pridalor.android.R.drawable.ic_frequency_default;
    public static final int ic_frequency_monthly = co.pridalor.android.R.drawable.ic_frequency_monthly;
    public static final int ic_frequency_none = co.pridalor.android.R.drawable.ic_frequency_none;
    public static final int ic_frequency_weekly = co.pridalor.android.R.drawable.ic_frequency_weekly;
    public static final int ic_frequency_yearly = co.pridalor.android.R.drawable.ic_frequency_yearly;
    public static final int ic_placeholder_audio = co.pridalor.android.R.drawable.ic_placeholder_audio;
    public static final int ic_placeholder_default = co.pridalor.android.R.drawable.ic_placeholder_default;
    public static final int ic_placeholder_image = co.pridalor.android.R.drawable.ic_placeholder_image;
    public static final int ic_placeholder_recording = co.pridalor.android.R.drawable.ic_placeholder_recording;
    public static final int loading_image = co.pridalor.android.R.drawable.loading_image;

    private SearchDrawables() {
    }
}
