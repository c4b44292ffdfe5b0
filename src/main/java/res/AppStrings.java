package res;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class AppStrings {
    public static final int emptyGroupEventsAction = co.pridalor.android.R.string.emptyGroupEventsAction;
    public static final int emptyGroupEventsIcon = co.pridalor.android.R.string.emptyGroupEventsIcon;
    public static final int emptyLocalExplore = co.pridalor.android.R.string.emptyLocalExplore;
    public static final int emptyLocalGroups = co.pridalor.android.R.string.emptyLocalGroups;
    public static final int online = co.pridalor.android.R.string.online;
    public static final int unknownLocation = co.pridalor.android.R.string.unknownLocation;

    private AppStrings() {
    }
}
