package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Strings {
    public static final int accept = co.pridalor.android.R.string.accept;
    public static final int accept_friend = co.pridalor.android.R.string.accept_friend;
    public static final int accepted = co.pridalor.android.R.string.accepted;
    public static final int add = co.pridalor.android.R.string.add;
    public static final int add_back = co.pridalor.android.R.string.add_back;
    public static final int add_friend = co.pridalor.android.R.string.add_friend;
    public static final int added = co.pridalor.android.R.string.added;
    public static final int all_day = co.pridalor.android.R.string.all_day;
    public static final int cancel = co.pridalor.android.R.string.cancel;
    public static final int changeValueMessage = co.pridalor.android.R.string.changeValueMessage;
    public static final int changeValueTitle = co.pridalor.android.R.string.changeValueTitle;
    public static final int confirm = co.pridalor.android.R.string.confirm;
    public static final int deletedMessageText = co.pridalor.android.R.string.deletedMessageText;
    public static final int follow = co.pridalor.android.R.string.follow;
    public static final int follow_back = co.pridalor.android.R.string.follow_back;
    public static final int following = co.pridalor.android.R.string.following;
    public static final int friend_request = co.pridalor.android.R.string.friend_request;
    public static final int friends = co.pridalor.android.R.string.friends;
    public static final int invite = co.pridalor.android.R.string.invite;
    public static final int invited = co.pridalor.android.R.string.invited;
    public static final int join = co.pridalor.android.R.string.join;
    public static final int joined = co.pridalor.android.R.string.joined;
    public static final int more = co.pridalor.android.R.string.more;
    public static final int no_internet_connection = co.pridalor.android.R.string.no_internet_connection;
    public static final int personal_plan_description = co.pridalor.android.R.string.personal_plan_description;
    public static final int personal_str = co.pridalor.android.R.string.personal_str;
    public static final int public_plan_description = co.pridalor.android.R.string.public_plan_description;
    public static final int public_str = co.pridalor.android.R.string.public_str;
    public static final int remove = co.pridalor.android.R.string.remove;
    public static final int requested = co.pridalor.android.R.string.requested;
    public static final int resetMessage = co.pridalor.android.R.string.resetMessage;
    public static final int resetTitle = co.pridalor.android.R.string.resetTitle;
    public static final int resource_not_found = co.pridalor.android.R.string.resource_not_found;
    public static final int something_went_wrong = co.pridalor.android.R.string.something_went_wrong;
    public static final int soon = co.pridalor.android.R.string.soon;
    public static final int subscribe = co.pridalor.android.R.string.subscribe;
    public static final int subscribed = co.pridalor.android.R.string.subscribed;
    public static final int tileButton = co.pridalor.android.R.string.tileButton;
    public static final int unblock = co.pridalor.android.R.string.unblock;

    private Strings() {
    }
}
