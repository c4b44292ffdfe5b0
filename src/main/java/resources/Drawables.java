package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Drawables {
    public static final int ICON = co.pridalor.android.R.drawable.icon;
    public static final int tileIcon = co.pridalor.android.R.drawable.tile_icon;

    private Drawables() {
    }
}
