package theme;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Colors {
    public static final int subtitleDefault = co.pridalor.android.R.color.subtitleDefault;
    public static final int titleDefault = co.pridalor.android.R.color.titleDefault;

    private Colors() {
    }
}
