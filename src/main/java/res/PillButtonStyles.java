package res;

/** The style a PillButton takes when its layout names none. */
public final class PillButtonStyles {
    public static final int DEF_STYLE_RES = co.pridalor.android.R.style.PillButtonStyle_Base;
    public static final int emptySectionText = co.pridalor.android.R.style.EmptySectionText;

    private PillButtonStyles() {
    }
}
