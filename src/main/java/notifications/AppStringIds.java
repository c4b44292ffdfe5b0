package notifications;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class AppStringIds {
    public static final int DEFAULT_CHANNEL_NAME = co.pridalor.android.R.string.default_channel_name;
    public static final int DIRECT_MESSAGE_CHANNEL_NAME = co.pridalor.android.R.string.direct_message_channel_name;
    public static final int GROUP_CHANNEL_NAME = co.pridalor.android.R.string.group_channel_name;
    public static final int GROUP_MESSAGE_CHANNEL_NAME = co.pridalor.android.R.string.group_message_channel_name;
    public static final int INVITE_CHANNEL_NAME = co.pridalor.android.R.string.invite_channel_name;
    public static final int INVITE_MESSAGE_CHANNEL_NAME = co.pridalor.android.R.string.invite_message_channel_name;
    public static final int MESSAGES_GROUP_NAME = co.pridalor.android.R.string.messages_group_name;
    public static final int OTHER_MESSAGE_CHANNEL_NAME = co.pridalor.android.R.string.other_message_channel_name;
    public static final int USER_CHANNEL_NAME = co.pridalor.android.R.string.user_channel_name;
    public static final int app_name = co.pridalor.android.R.string.app_name;
    public static final int page_title_first = co.pridalor.android.R.string.page_title_first;
    public static final int page_title_second = co.pridalor.android.R.string.page_title_second;
    public static final int reply_label = co.pridalor.android.R.string.reply_label;

    private AppStringIds() {
    }
}
