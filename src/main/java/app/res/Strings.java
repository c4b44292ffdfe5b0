package app.res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Strings {
    public static final int cancelled = co.pridalor.android.R.string.cancelled;
    public static final int contact_notice = co.pridalor.android.R.string.contact_notice;
    public static final int default_message = co.pridalor.android.R.string.default_message;
    public static final int empty_state = co.pridalor.android.R.string.empty_state;
    public static final int friend_accepted = co.pridalor.android.R.string.friend_accepted;
    public static final int friend_blocked = co.pridalor.android.R.string.friend_blocked;
    public static final int friend_deleted = co.pridalor.android.R.string.friend_deleted;
    public static final int friend_info = co.pridalor.android.R.string.friend_info;
    public static final int friend_joined = co.pridalor.android.R.string.friend_joined;
    public static final int friend_location = co.pridalor.android.R.string.friend_location;
    public static final int friend_moved = co.pridalor.android.R.string.friend_moved;
    public static final int friend_muted = co.pridalor.android.R.string.friend_muted;
    public static final int friend_online = co.pridalor.android.R.string.friend_online;
    public static final int friend_removed = co.pridalor.android.R.string.friend_removed;
    public static final int friend_reported = co.pridalor.android.R.string.friend_reported;
    public static final int friend_unblocked = co.pridalor.android.R.string.friend_unblocked;
    public static final int generic_notice = co.pridalor.android.R.string.generic_notice;
    public static final int invite_failed = co.pridalor.android.R.string.invite_failed;
    public static final int invite_sent = co.pridalor.android.R.string.invite_sent;
    public static final int limit_reached = co.pridalor.android.R.string.limit_reached;
    public static final int load_failed = co.pridalor.android.R.string.load_failed;
    public static final int logged_out = co.pridalor.android.R.string.logged_out;
    public static final int named_notice = co.pridalor.android.R.string.named_notice;
    public static final int network_error = co.pridalor.android.R.string.network_error;
    public static final int no_friends = co.pridalor.android.R.string.no_friends;
    public static final int offline_notice = co.pridalor.android.R.string.offline_notice;
    public static final int permission_denied = co.pridalor.android.R.string.permission_denied;
    public static final int retry_prompt = co.pridalor.android.R.string.retry_prompt;
    public static final int saved = co.pridalor.android.R.string.saved;
    public static final int something_went_wrong = co.pridalor.android.R.string.something_went_wrong;
    public static final int success = co.pridalor.android.R.string.success;
    public static final int sync_complete = co.pridalor.android.R.string.sync_complete;
    public static final int user_capital = co.pridalor.android.R.string.user_capital;
    public static final int user_not_found = co.pridalor.android.R.string.user_not_found;
    public static final int user_toast = co.pridalor.android.R.string.user_toast;
    public static final int username_taken = co.pridalor.android.R.string.username_taken;

    private Strings() {
    }
}
