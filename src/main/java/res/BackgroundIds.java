package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class BackgroundIds {
    public static final int incomingBackground = co.pridalor.android.R.drawable.incoming_background;
    public static final int outgoingBackground = co.pridalor.android.R.drawable.outgoing_background;

    private BackgroundIds() {
    }
}
