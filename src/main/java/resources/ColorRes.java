package resources;

/** Colour ids read through this holder: each field is the app's R id of the colour of that name. */
public final class ColorRes {
    public static final int primaryText = co.pridalor.android.R.color.primaryText;
    public static final int secondaryText = co.pridalor.android.R.color.secondaryText;
    public static final int remove_icon_tint = co.pridalor.android.R.color.remove_icon_tint;

    private ColorRes() {
    }
}
