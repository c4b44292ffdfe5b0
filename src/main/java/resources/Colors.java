package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Colors {
    public static final int button_light = co.pridalor.android.R.color.button_light;
    public static final int button_outlined_ripple = co.pridalor.android.R.color.button_outlined_ripple;
    public static final int button_outlined_stroke = co.pridalor.android.R.color.button_outlined_stroke;
    public static final int button_outlined_text = co.pridalor.android.R.color.button_outlined_text;
    public static final int button_primary = co.pridalor.android.R.color.button_primary;
    public static final int button_primary_ripple = co.pridalor.android.R.color.button_primary_ripple;

    private Colors() {
    }
}
