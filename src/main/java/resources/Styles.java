package resources;

/** Style ids read through this holder: each field is the app's R id of the style of that name. */
public final class Styles {
    public static final int dialogTheme = co.pridalor.android.R.style.IRL_Dialog;
    public static final int OutlinedActionButton = co.pridalor.android.R.style.OutlinedActionButton;
    public static final int PillButtonStyle_Base = co.pridalor.android.R.style.PillButtonStyle_Base;

    private Styles() {
    }
}
