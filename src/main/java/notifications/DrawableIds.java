package notifications;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class DrawableIds {
    public static final int replyActionIcon = co.pridalor.android.R.drawable.reply_action_icon;

    private DrawableIds() {
    }
}
