package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class Strings {
    public static final int createPoll = co.pridalor.android.R.string.createPoll;
    public static final int groupRequestAccess = co.pridalor.android.R.string.groupRequestAccess;
    public static final int mediaChat = co.pridalor.android.R.string.mediaChat;
    public static final int memberChat = co.pridalor.android.R.string.memberChat;
    public static final int readContacts = co.pridalor.android.R.string.readContacts;
    public static final int sendInvite = co.pridalor.android.R.string.sendInvite;

    private Strings() {
    }
}
