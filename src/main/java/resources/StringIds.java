package resources;

/** Resource ids read through this holder: each field is the app's R id of the resource of that name. */
public final class StringIds {
    public static final int dateRangeColored = co.pridalor.android.R.string.dateRangeColored;
    public static final int groupMembersCount = co.pridalor.android.R.string.groupMembersCount;
    public static final int groupMembersCountMore = co.pridalor.android.R.string.groupMembersCountMore;
    public static final int multiDay = co.pridalor.android.R.string.multiDay;
    public static final int multiDayRangeWithTimes = co.pridalor.android.R.string.multiDayRangeWithTimes;
    public static final int multiDayWithEndTime = co.pridalor.android.R.string.multiDayWithEndTime;
    public static final int multiDayWithStartTime = co.pridalor.android.R.string.multiDayWithStartTime;
    public static final int recurringDateRange = co.pridalor.android.R.string.recurringDateRange;
    public static final int sameDayRangeWithTimes = co.pridalor.android.R.string.sameDayRangeWithTimes;
    public static final int sameDayWithEndTime = co.pridalor.android.R.string.sameDayWithEndTime;
    public static final int sameDayWithStartTime = co.pridalor.android.R.string.sameDayWithStartTime;
    public static final int soon = co.pridalor.android.R.string.soon;

    private StringIds() {
    }
}
