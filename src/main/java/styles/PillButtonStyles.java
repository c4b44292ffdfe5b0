package styles;

/** Style ids read through this holder: each field is the app's R id of the style it names. */
public final class PillButtonStyles {
    public static final int basicSheet = co.pridalor.android.R.style.IRL_BottomSheet;
    public static final int basicSheetV2 = co.pridalor.android.R.style.IRL_BottomSheet;
    public static final int bottomSheetTheme = co.pridalor.android.R.style.IRL_BottomSheet;
    public static final int dialogTheme = co.pridalor.android.R.style.IRL_Dialog;
}
