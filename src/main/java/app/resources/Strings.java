package app.resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Strings {
    public static final int shareInstagram = co.pridalor.android.R.string.shareInstagram;
    public static final int shareLink = co.pridalor.android.R.string.shareLink;
    public static final int shareMessenger = co.pridalor.android.R.string.shareMessenger;
    public static final int shareMore = co.pridalor.android.R.string.shareMore;
    public static final int shareOther = co.pridalor.android.R.string.shareOther;
    public static final int shareSnapchat = co.pridalor.android.R.string.shareSnapchat;
    public static final int shareTwitter = co.pridalor.android.R.string.shareTwitter;
    public static final int shareWhatsApp = co.pridalor.android.R.string.shareWhatsApp;

    private Strings() {
    }
}
