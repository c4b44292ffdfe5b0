package app.resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class SearchDrawables {
    public static final int shareInstagram = co.pridalor.android.R.drawable.share_instagram;
    public static final int shareLink = co.pridalor.android.R.drawable.share_link;
    public static final int shareMessenger = co.pridalor.android.R.drawable.share_messenger;
    public static final int shareMore = co.pridalor.android.R.drawable.share_more;
    public static final int shareOther = co.pridalor.android.R.drawable.share_other;
    public static final int shareSnapchat = co.pridalor.android.R.drawable.share_snapchat;
    public static final int shareTwitter = co.pridalor.android.R.drawable.share_twitter;
    public static final int shareWhatsApp = co.pridalor.android.R.drawable.share_whats_app;

    private SearchDrawables() {
    }
}
