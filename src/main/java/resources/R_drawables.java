package resources;

/** Drawable ids read through this holder: each field is the app's R id of the drawable of that name. */
public final class R_drawables {
    public static final int empty_explore_background = co.pridalor.android.R.drawable.empty_explore_background;

    private R_drawables() {
    }
}
