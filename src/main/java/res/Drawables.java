package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Drawables {
    public static final int end_action = co.pridalor.android.R.drawable.end_action;

    private Drawables() {
    }
}
