package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class DrawableIds {
    public static final int addPeople = co.pridalor.android.R.drawable.add_people;
    public static final int defaultDrawable = co.pridalor.android.R.drawable.default_drawable;
    public static final int groupRequestToJoin = co.pridalor.android.R.drawable.group_request_to_join;
    public static final int inviteViaLink = co.pridalor.android.R.drawable.invite_via_link;
    public static final int urlDrawable = co.pridalor.android.R.drawable.url_drawable;

    private DrawableIds() {
    }
}
