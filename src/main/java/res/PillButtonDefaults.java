package res;

/** The theme attribute a PillButton reads its default style from: the theme's button style. */
public final class PillButtonDefaults {
    public static final int DEF_STYLE_ATTR = com.google.android.material.R.attr.materialButtonStyle;

    private PillButtonDefaults() {
    }
}
