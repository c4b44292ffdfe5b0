package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class ResourceIds {
    public static final int addPeople = co.pridalor.android.R.string.addPeople;
    public static final int dateAndTime = co.pridalor.android.R.string.dateAndTime;
    public static final int deleted_user = co.pridalor.android.R.string.deleted_user;
    public static final int groupRequestToJoin = co.pridalor.android.R.string.groupRequestToJoin;
    public static final int inviteEventViaLink = co.pridalor.android.R.string.inviteEventViaLink;
    public static final int inviteGroupViaLink = co.pridalor.android.R.string.inviteGroupViaLink;
    public static final int soon = co.pridalor.android.R.string.soon;

    private ResourceIds() {
    }
}
