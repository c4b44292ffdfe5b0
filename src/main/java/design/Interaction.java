package design;

/** Resource ids read through this holder: the layout the WelnoVel tooltip balloon inflates (a PrileLorView). */
public final class Interaction {
    public static final int TOOLTIP_STYLE = co.pridalor.android.R.layout.prile_lor_tooltip;

    private Interaction() {
    }
}
