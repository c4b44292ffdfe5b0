package app.resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Colors {
    public static final int link = co.pridalor.android.R.color.link;
    public static final int messenger = co.pridalor.android.R.color.messenger;
    public static final int twitter = co.pridalor.android.R.color.twitter;
    public static final int whatsApp = co.pridalor.android.R.color.whatsApp;

    private Colors() {
    }
}
