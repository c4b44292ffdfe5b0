package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class DrawableResIds {
    public static final int ic_pause = co.pridalor.android.R.drawable.ic_pause;
    public static final int ic_play = co.pridalor.android.R.drawable.ic_play;

    private DrawableResIds() {
    }
}
